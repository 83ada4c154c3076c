// Stands in for Kotlin's coerceIn on Int.
package unnamed;

public final class RuntimeChecks {
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
