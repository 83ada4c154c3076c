// Stand-in for Kotlin's coerceIn on Float.
package unnamed;

public final class Ranges {
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
