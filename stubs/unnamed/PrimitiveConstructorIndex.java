// Stands in for Tink's PrimitiveRegistry constructor index: a key class and a primitive class.
package unnamed;

import java.util.Objects;

public final class PrimitiveConstructorIndex {
    public final Class a;
    public final Class b;

    public PrimitiveConstructorIndex(Class keyClass, Class primitiveClass) {
        this.a = keyClass;
        this.b = primitiveClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PrimitiveConstructorIndex && ((PrimitiveConstructorIndex) other).a == a && ((PrimitiveConstructorIndex) other).b == b;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return a.getSimpleName() + " with primitive type: " + b.getSimpleName();
    }
}
