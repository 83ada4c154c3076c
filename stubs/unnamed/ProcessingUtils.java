// Stands in for Kotlin's math helpers (roundToLong).
package unnamed;

public final class ProcessingUtils {
    public static long roundToLong(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
