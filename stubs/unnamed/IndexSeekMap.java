// Stands in for the media engine's seek map over a table of byte positions and their times.
package unnamed;

public final class IndexSeekMap {
    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public IndexSeekMap(long durationUs, long[] positions, long[] timesUs) {
        this.durationUs = durationUs;
        this.positions = positions;
        this.timesUs = timesUs;
    }
}
