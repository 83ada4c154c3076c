// Stands in for Guava's Ints.saturatedCast.
package unnamed;

public final class NumberCasts {
    public static int saturatedToInt(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
