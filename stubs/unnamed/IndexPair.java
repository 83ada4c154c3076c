// Stands in for media3's event dispatcher target: the window index and media period id events are for.
package unnamed;

public final class IndexPair {
    public final int first;
    public final Object second;

    public IndexPair(int first, Object second) {
        this.first = first;
        this.second = second;
    }
}
