// Stands in for a shared pool's lock object.
package unnamed;

public final class PoolLock {
    public final int kind;

    public PoolLock(int kind) {
        this.kind = kind;
    }
}
