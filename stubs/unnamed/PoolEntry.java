// Stands in for a renamed Compose pool entry: a set of items and the function they drain into.
package unnamed;

public final class PoolEntry {
    public final Bucket bucket;
    public final Allocator allocator;

    public PoolEntry(Bucket bucket, Allocator allocator) {
        this.bucket = bucket;
        this.allocator = allocator;
    }
}
