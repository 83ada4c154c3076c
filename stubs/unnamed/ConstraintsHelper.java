// Stands in for Compose's Constraints accessors, reading the 16-bit fields that SharedHelpers.makeConstraints packs.
package unnamed;

public final class ConstraintsHelper {
    private static int field(long constraints, int index) {
        // Fields are 16 bits here, 0xFFFF meaning Integer.MAX_VALUE, whereas Compose packs fields
        // of variable width.
        int value = (int) ((constraints >>> (16 * index)) & 0xFFFF);
        return value == 0xFFFF ? Integer.MAX_VALUE : value;
    }

    public static int getMinWidth(long constraints) {
        return field(constraints, 0);
    }

    public static int getMaxWidth(long constraints) {
        return field(constraints, 1);
    }

    public static int getMaxHeight(long constraints) {
        return field(constraints, 3);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return getMaxWidth(constraints) != Integer.MAX_VALUE;
    }
}
