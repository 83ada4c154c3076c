// Stands in for Compose's precondition helper (renamed): throws IllegalArgumentException.
package unnamed;

public final class q72 {
    private q72() {}

    public static void b(String message) {
        throw new IllegalArgumentException(message);
    }
}
