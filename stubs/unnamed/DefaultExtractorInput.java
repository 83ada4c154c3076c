// Stands in for the media engine's default extractor input, here over the bytes of a whole stream.
package unnamed;

public class DefaultExtractorInput implements ExtractorInput {
    public final byte[] data;
    public int position;
    public int peekPosition;

    public DefaultExtractorInput(byte[] data) {
        this.data = data;
    }

    @Override
    public long getLength() {
        return data.length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        int count = Math.min(length, data.length - position);
        if (count <= 0) {
            return length == 0 ? 0 : -1;
        }
        System.arraycopy(data, position, buffer, offset, count);
        position += count;
        peekPosition = 0;
        return count;
    }

    @Override
    public int skip(int length) {
        int count = Math.min(length, data.length - position);
        if (count <= 0) {
            return length == 0 ? 0 : -1;
        }
        position += count;
        peekPosition = 0;
        return count;
    }

    // Copies bytes ahead of the read position without consuming them; -1 at the end of input.
    public int peek(int offset, int length, byte[] target) {
        int start = position + peekPosition;
        int count = Math.min(length, data.length - start);
        if (count <= 0) {
            return length == 0 ? 0 : -1;
        }
        System.arraycopy(data, start, target, offset, count);
        peekPosition += count;
        return count;
    }
}
