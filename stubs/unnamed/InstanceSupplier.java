// Stands in for the supplier lambdas of the media engine's player builder: each kind (1 load control,
// 2 track selector, 3 media source factory) supplies the instance it was given.
package unnamed;

import java.util.function.Supplier;

public final class InstanceSupplier implements Supplier<Object> {
    public final int kind;
    public final Object instance;

    public InstanceSupplier(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
