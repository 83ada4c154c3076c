/*
 * Immutable cancellation result with an optional cause; the two shared instances are built only
 * when BuildFlags.generateCancellationCauses is false and are null otherwise.
 */
package unnamed;

public final class Cancellation {
    public static Cancellation CANCELLED;
    public static Cancellation NOT_CANCELLED;
    public final boolean cancelled;
    public final Throwable cause;

    static {
        if (BuildFlags.generateCancellationCauses) {
            NOT_CANCELLED = null;
            CANCELLED = null;
        } else {
            NOT_CANCELLED = new Cancellation(null, false);
            CANCELLED = new Cancellation(null, true);
        }
    }

    public Cancellation(Throwable th, boolean z) {
        this.cancelled = z;
        this.cause = th;
    }
}
