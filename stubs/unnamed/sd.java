// Stands in for Guava's Splitter (renamed): whether empty pieces are dropped.
package unnamed;

public final class sd {
    public final boolean omitEmpty;

    public sd(boolean omitEmpty) {
        this.omitEmpty = omitEmpty;
    }
}
