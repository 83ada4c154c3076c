// Stands in for Compose's throwIllegalArgumentException.
package unnamed;

public final class ArgumentErrors {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
