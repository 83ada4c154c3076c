// Stands in for the pair of a PGS display set's start time (in us) and bytes.
package unnamed;

public final class DisplaySet {
    public final long startTimeUs;
    public final byte[] data;

    public DisplaySet(long startTimeUs, byte[] data) {
        this.startTimeUs = startTimeUs;
        this.data = data;
    }
}
