// Stands in for Kotlin's precondition helpers (check, require) as the renamed callers use them.
package unnamed;

public final class Checks {
    private Checks() {}

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
