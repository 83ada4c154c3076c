// Stands in for the media engine's HLS SegmentBase: where a segment or part starts, and its index.
package unnamed;

public class CueBase {
    public final long timeUs;
    public final int index;

    public CueBase(long timeUs, int index) {
        this.timeUs = timeUs;
        this.index = index;
    }
}
