// Stands in for a bundled library's cache key base class, which IndexedKey extends.
package unnamed;

public abstract class CacheKey {
}
