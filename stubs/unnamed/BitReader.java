// Stands in for Media3's ParsableBitArray: reads big-endian bit fields from a byte array.
package unnamed;

public final class BitReader {
    private final byte[] data;
    private int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Unchecked here; Media3 throws IllegalStateException when skipping past the end of the data.
     */
    public void skipBits(int count) {
        position += count;
    }

    public void skipBit() {
        position++;
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, position++) {
            value = (value << 1) | ((data[position >> 3] >> (7 - (position & 7))) & 1);
        }
        return value;
    }

    public void byteAlign() {
        position = (position + 7) & ~7;
    }
}
