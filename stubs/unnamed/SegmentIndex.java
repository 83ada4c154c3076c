// Stands in for media3's DashSegmentIndex: segment numbers, times and URLs of a representation.
package unnamed;

public interface SegmentIndex {
    long getZero();

    long countFor(long periodDurationUs);

    long countBetween(long periodDurationUs, long nowUnixTimeUs);

    long timeAt(long segmentNum);

    long indexAt(long timeUs, long periodDurationUs);

    long firstIndexAt(long periodDurationUs, long nowUnixTimeUs);

    long nextTimeAt(long periodDurationUs, long nowUnixTimeUs);

    long spanOf(long segmentNum, long periodDurationUs);

    SegmentRef itemAt(long segmentNum);

    boolean isEnabled();
}
