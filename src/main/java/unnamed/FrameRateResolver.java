package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// Holds the frame rate a session settled on, so later samples of that track resolve to it.
public final class FrameRateResolver {
    public SignalFrame resolved;

    public SignalFrame resolve(SignalFrame signal) {
        SignalFrame current = resolved;
        return current != null && current.trackIndex == signal.trackIndex ? current : null;
    }

    // The decision event for a resolved rate, elapsedMs after playback started.
    public static Map withOffset(SignalFrame resolved, long elapsedMs) {
        Map event = new LinkedHashMap();
        event.put("event", "frameRateDecision");
        event.put("reason", "resolved");
        event.put("elapsedMs", elapsedMs);
        event.put("frameRate", resolved.format.frameRate);
        return event;
    }
}
