// Stands in for one group of the Compose runtime's composition trace.
package unnamed;

public final class GroupTraceEntry {
    public final int key;

    public GroupTraceEntry(int key) {
        this.key = key;
    }
}
