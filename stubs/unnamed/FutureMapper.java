// Stands in for the bitmap loader's result transform: hands the loaded bitmap on as it is.
package unnamed;

import com.google.common.base.Function;

public final class FutureMapper implements Function<Object, Object> {
    public final int kind;
    public final Object owner;

    public FutureMapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object input) {
        return input;
    }
}
