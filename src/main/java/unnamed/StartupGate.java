package unnamed;

import java.util.concurrent.atomic.AtomicReference;

// Holds the session that is loading and whether it still waits to start.
public final class StartupGate {
    public final AtomicReference currentSession = new AtomicReference(new SessionMarker(0, false));

    public final void markReady(int sessionId) {
        SessionMarker marker = (SessionMarker) currentSession.get();
        if (marker.sessionId == sessionId && marker.waiting) {
            currentSession.compareAndSet(marker, new SessionMarker(sessionId, false));
        }
    }
}
