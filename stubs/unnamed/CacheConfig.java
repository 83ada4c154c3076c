// Stands in for androidx.sqlite's DBRefHolder (renamed): holds the wrapped database once it is open.
package unnamed;

public final class CacheConfig {
    public final int kind;
    public Object database;

    public CacheConfig(int kind, byte unused) {
        this.kind = kind;
    }
}
