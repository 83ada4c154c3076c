/*
 * reset zeroes the pause time and reason but leaves pendingPauses, which callers clear on their
 * own.
 */
package unnamed;

import java.util.ArrayList;

public final class PauseTracker {
    public final ArrayList pendingPauses = new ArrayList();
    public long pausedAtMs;
    public int pauseReason;

    public final void reset() {
        pausedAtMs = 0L;
        pauseReason = 0;
    }
}
