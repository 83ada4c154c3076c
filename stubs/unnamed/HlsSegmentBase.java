// Stands in for the media engine's HLS SegmentBase: where a segment or part starts, and its index.
package unnamed;

public class HlsSegmentBase {
    public final long timeUs;
    public final int index;

    public HlsSegmentBase(long timeUs, int index) {
        this.timeUs = timeUs;
        this.index = index;
    }
}
