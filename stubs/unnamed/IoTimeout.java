// Stands in for Okio's Timeout: a deadline (System.nanoTime, 0 for none) checked between I/O steps.
package unnamed;

import java.io.InterruptedIOException;

public class IoTimeout {
    public long deadlineNanoTime;

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        if (deadlineNanoTime != 0 && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
