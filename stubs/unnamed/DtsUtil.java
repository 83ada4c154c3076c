// Stands in for the media engine's DTS helpers: the core frame header (16-bit big-endian sync
// 7FFE8001) and the length of a frame with its extension substreams.
package unnamed;

public final class DtsUtil {
    private static final int[] SAMPLE_RATES = {0, 8000, 16000, 32000, 0, 0, 11025, 22050, 44100, 0, 0, 12000, 24000, 48000, 0, 0};

    public static DtsFrameHeader parseHeader(int offset, int length, byte[] data) throws PackingException {
        if (length < 10 || !isSync(data, offset)) {
            throw new PackingException("no DTS sync word");
        }
        int blocks = ((data[offset + 4] & 1) << 6 | (data[offset + 5] & 0xFC) >> 2) + 1;
        int frameSize = ((data[offset + 5] & 3) << 12 | (data[offset + 6] & 0xFF) << 4 | (data[offset + 7] & 0xF0) >> 4) + 1;
        int sampleRate = SAMPLE_RATES[(data[offset + 8] >> 2) & 15];
        return new DtsFrameHeader(blocks * 32, sampleRate, frameSize);
    }

    // Bytes from offset to the next core sync word after the core frame, or to the end of the data.
    public static int frameLength(int offset, int length, int frameSize, byte[] data) {
        for (int position = offset + frameSize; position + 4 <= length; position++) {
            if (isSync(data, position)) {
                return position - offset;
            }
        }
        return length - offset;
    }

    private static boolean isSync(byte[] data, int position) {
        return data[position] == 0x7F && data[position + 1] == (byte) 0xFE && data[position + 2] == (byte) 0x80 && data[position + 3] == 1;
    }
}
