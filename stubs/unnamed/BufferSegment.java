// Stands in for Okio's Segment: one block of a Buffer, readable from pos to limit.
package unnamed;

public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    public BufferSegment next;

    // Unlinks this segment and returns the one after it, or null.
    public BufferSegment pop() {
        BufferSegment result = next;
        next = null;
        return result;
    }
}
