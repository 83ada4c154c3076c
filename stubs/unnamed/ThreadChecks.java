// Stands in for media3's thread check: fail throws IllegalStateException.
package unnamed;

public final class ThreadChecks {
    private ThreadChecks() {}

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
