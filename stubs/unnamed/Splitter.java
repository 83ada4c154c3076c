// Stands in for Guava's Splitter: whether empty pieces are dropped.
package unnamed;

public final class Splitter {
    public final boolean omitEmpty;

    public Splitter(boolean omitEmpty) {
        this.omitEmpty = omitEmpty;
    }
}
