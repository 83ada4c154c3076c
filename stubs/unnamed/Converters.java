// Stands in for a renamed library conversion that hands its value on unchanged.
package unnamed;

public final class Converters {
    private Converters() {}

    public static Object convert(Object value) {
        return value;
    }
}
