package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

// The last display mode a switch reached, and the last frame-rate choice applied.
public final class ModeHistory {
    public Integer lastMode;
    public RateChoice lastChoice;

    // The applied choice that this one repeats, or null.
    public RateChoice findRepeat(RateChoice choice) {
        RateChoice last = lastChoice;
        return last != null && last.equals(choice) ? last : null;
    }

    // The event that logs a repeated choice left alone, elapsedMs after playback started.
    public static Map describeRepeat(RateChoice repeated, long elapsedMs) {
        Map event = new LinkedHashMap();
        event.put("event", "frameRateDecision");
        event.put("reason", "repeat skipped");
        event.put("elapsedMs", elapsedMs);
        event.putAll(repeated.toMap());
        return event;
    }
}
