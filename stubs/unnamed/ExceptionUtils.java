// Stands in for Kotlin's Throwable.addSuppressed extension.
package unnamed;

public final class ExceptionUtils {
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
