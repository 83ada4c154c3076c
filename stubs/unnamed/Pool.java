// Stands in for a renamed Compose pool of sets to drain: drained under lock, then processPending moves in
// the entries that came meanwhile.
package unnamed;

public class Pool {
    public final Object lock = new Object();
    public final ObjectList entries = new ObjectList();
    public boolean running;
    public final java.util.ArrayDeque<PoolEntry> pending = new java.util.ArrayDeque<>();

    // Moves entries that arrived during a drain into the pool; true when there were any.
    public boolean processPending() {
        if (pending.isEmpty()) {
            return false;
        }
        synchronized (lock) {
            while (!pending.isEmpty()) {
                entries.content[entries.size++] = pending.poll();
            }
        }
        return true;
    }
}
