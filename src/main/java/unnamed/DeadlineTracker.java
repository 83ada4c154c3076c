package unnamed;

import android.os.SystemClock;

// When the next frame-rate check is due, on the elapsedRealtime clock.
public final class DeadlineTracker {
    public static final long CHECK_INTERVAL_MS = 2000L;

    public final Long nextDeadlineRealtime() {
        return SystemClock.elapsedRealtime() + CHECK_INTERVAL_MS;
    }
}
