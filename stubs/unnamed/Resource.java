// Stands in for Kotlin's Lazy as the audio defaults hold it: computed on first use.
package unnamed;

import java.util.function.Supplier;

public final class Resource {
    private final Supplier<Object> initializer;
    private Object value;

    public Resource(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (value == null) {
            value = initializer.get();
        }
        return value;
    }
}
