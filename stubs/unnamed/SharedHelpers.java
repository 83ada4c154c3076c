// Stands in for Compose's Constraints factory (four 16-bit fields, 0xFFFF for infinity), Guava's checkNonnegative and its builders' expandedCapacity.
package unnamed;

public final class SharedHelpers {
    /**
     * Packs four fixed 16-bit fields with clamping, unlike Compose, whose Constraints carry a
     * focus tag and fields of varying width.
     */
    public static long makeConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return pack(minWidth) | pack(maxWidth) << 16 | pack(minHeight) << 32 | pack(maxHeight) << 48;
    }

    private static long pack(int value) {
        return Math.min(value, 0xFFFF) & 0xFFFFL;
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        }
        if (minCapacity <= oldCapacity) {
            return oldCapacity;
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
