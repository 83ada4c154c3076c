// Stands in for Okio's SegmentPool: keeps recycled segments for the next buffer write.
package unnamed;

import java.util.ArrayDeque;

public final class BufferSegmentPool {
    private static final int MAX_SEGMENTS = 8;
    private static final ArrayDeque<BufferSegment> FREE = new ArrayDeque<>();

    private BufferSegmentPool() {}

    public static synchronized BufferSegment take() {
        BufferSegment segment = FREE.poll();
        return segment != null ? segment : new BufferSegment();
    }

    public static synchronized void recycle(BufferSegment segment) {
        segment.pos = 0;
        segment.limit = 0;
        // Clears the link itself; Okio instead requires an unlinked segment and throws
        // IllegalArgumentException.
        segment.next = null;
        if (FREE.size() < MAX_SEGMENTS) {
            FREE.push(segment);
        }
    }
}
