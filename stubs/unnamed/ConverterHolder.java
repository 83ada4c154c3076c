// Stands in for AndroidX webkit's WebkitToCompatConverter: holds the provider's converter boundary.
package unnamed;

public final class ConverterHolder {
    public Object converter;
}
