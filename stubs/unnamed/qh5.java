// Stands in for Compose's Velocity (renamed): x (b) and y (c) packed as two floats in a long.
package unnamed;

public final class qh5 {
    private qh5() {}

    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static String g(long packed) {
        return "(" + b(packed) + ", " + c(packed) + ") px/sec";
    }
}
