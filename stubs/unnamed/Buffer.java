// Stands in for Okio's Buffer: bytes held in a list of segments from head on.
package unnamed;

public final class Buffer {
    public long size;
    public BufferSegment head;

    public void write(byte[] bytes, int offset, int count) {
        // Walks a null-terminated list to find the tail; Okio keeps a circular list and takes
        // head.prev.
        BufferSegment tail = head;
        while (tail != null && tail.next != null) {
            tail = tail.next;
        }
        while (count > 0) {
            if (tail == null || tail.limit == BufferSegment.SIZE) {
                BufferSegment segment = BufferSegmentPool.take();
                if (tail == null) {
                    head = segment;
                } else {
                    tail.next = segment;
                }
                tail = segment;
            }
            int n = Math.min(count, BufferSegment.SIZE - tail.limit);
            System.arraycopy(bytes, offset, tail.data, tail.limit, n);
            tail.limit += n;
            offset += n;
            count -= n;
            size += n;
        }
    }
}
