// Stands in for a seek table of sorted positions and their entries.
package unnamed;

public final class SeekTable {
    public final int[] positions;
    public final long[] entries;

    public SeekTable(int[] positions, long[] entries) {
        this.positions = positions;
        this.entries = entries;
    }
}
