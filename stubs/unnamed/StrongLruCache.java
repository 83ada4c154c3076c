// Stands in for Coil's RealStrongMemoryCache LRU map: sized by bitmap bytes, evicted entries go to the weak cache.
package unnamed;

public final class StrongLruCache extends LruCache {
    private final AndroidTvHelper owner;

    public StrongLruCache(int maxSize, AndroidTvHelper owner) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return ((CacheValue) value).c;
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        CacheValue old = (CacheValue) oldValue;
        ((WeakMemoryCache) owner.primary).y((ExtrasKey) key, old.a, old.b, old.c);
    }
}
