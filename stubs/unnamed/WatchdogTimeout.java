// Stands in for Okio's AsyncTimeout: times each call bracketed by enter and exit against a limit.
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

public class WatchdogTimeout extends IoTimeout {
    public final long timeoutNanos;
    private long enteredAt;

    public WatchdogTimeout(long timeoutNanos) {
        this.timeoutNanos = timeoutNanos;
    }

    public void enter() {
        enteredAt = System.nanoTime();
    }

    // True when the call since enter ran past the limit.
    public boolean exit() {
        return timeoutNanos > 0 && System.nanoTime() - enteredAt >= timeoutNanos;
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }
}
