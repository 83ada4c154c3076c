// Stands in for Tink's PrimitiveWrapper; a names the primitive kind it wraps.
package unnamed;

public final class PrimitiveWrapper {
    public final int a;

    public PrimitiveWrapper(int primitiveKind) {
        this.a = primitiveKind;
    }
}
