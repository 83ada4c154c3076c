// Stands in for Compose's rounding of a size to whole pixels.
package unnamed;

public final class SizeRounding {
    public static int roundToPixels(float value) {
        return (int) Math.ceil(value);
    }
}
