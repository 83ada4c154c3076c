/*
 * Holds a failure's Throwable; toString shows its message and prints FAILURE (null) when the
 * message is null.
 */
package unnamed;

public final class FailureResult extends ViewUtils {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
