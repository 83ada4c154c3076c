// Stands in for a renamed Compose holder of a lazily computed state value.
package unnamed;

public final class LazyHolder {
    public final kotlin.Lazy lazyValue;

    public LazyHolder(kotlin.Lazy lazyValue) {
        this.lazyValue = lazyValue;
    }
}
