// Stands in for a renamed library queue entry: its key, pending work and flags.
package unnamed;

public final class QueueEntry {
    public final Object key;
    public Object pending;
    public int flags;

    public QueueEntry(Object key, int flags) {
        this.key = key;
        this.flags = flags;
    }
}
