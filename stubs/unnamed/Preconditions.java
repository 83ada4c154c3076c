// Stands in for Guava's Preconditions.
package unnamed;

public final class Preconditions {
    private Preconditions() {}

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            // Negative indexes get this message too; Guava says they must not be negative.
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
