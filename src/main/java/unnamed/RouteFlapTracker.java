package unnamed;

// A pause caused by the audio route going away (2 audio focus loss, 3 becoming noisy) and when.
public final class RouteFlapTracker {
    public int pauseReason;
    public Long pausedAt;

    public void clear() {
        pauseReason = 0;
        pausedAt = null;
    }
}
