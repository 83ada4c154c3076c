// Stands in for Tink's PrimitiveConstructor: builds a primitive from a key of one class.
package unnamed;

public final class PrimitiveConstructor {
    public final Class a;
    public final Class b;

    public PrimitiveConstructor(Class keyClass, Class primitiveClass) {
        this.a = keyClass;
        this.b = primitiveClass;
    }
}
