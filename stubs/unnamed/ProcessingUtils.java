// Stands in for Kotlin's math helpers (roundToLong) and the renamed Compose node helpers.
package unnamed;

public final class ProcessingUtils {
    public static long roundToLong(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static Object evaluate(SourceBody body) {
        return body.evaluate();
    }

    // Compose's invalidateMeasurement: the node is laid out again.
    public static void invalidate(Node node) {
        node.invalid = true;
    }
}
