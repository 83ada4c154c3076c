/*
 * A cache key that combines a base key with an int index. Two instances are equal only when both
 * the bases are equal and the indexes match.
 */
package unnamed;

public final class IndexedKey extends CacheKey {
    public final int index;
    public final CacheKey base;

    public IndexedKey(CacheKey base, int index) {
        this.base = base;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IndexedKey) {
            IndexedKey other = (IndexedKey) obj;
            if (other.base.equals(this.base) && other.index == this.index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Base hash plus 31 times the index: index 2 adds 62 to the base's hash.
        return this.base.hashCode() + (this.index * 31);
    }
}
