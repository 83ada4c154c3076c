// Stands in for Kotlin's one-argument function type (Function1) as the renamed callers use it.
package unnamed;

public interface Allocator {
    Object map(Object value);
}
