// Stands in for Compose's throwIllegalStateException.
package unnamed;

public final class StateErrors {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
