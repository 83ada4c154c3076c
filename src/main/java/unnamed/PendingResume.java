package unnamed;

// A play-when-ready value saved for a session, applied once when armed.
public final class PendingResume {
    public Integer sessionId;
    public boolean armed;
    public Boolean playWhenReady;

    public void clear() {
        sessionId = null;
        armed = false;
        playWhenReady = null;
    }
}
