package unnamed;

// The playback session's frame-rate state: its settle record, resolver and current rate.
public final class SessionHolder {
    public final SessionRecord record = new SessionRecord();
    public final FrameRateResolver resolver = new FrameRateResolver();
    public FrameRateInfo frameInfo;

    public FrameRateInfo currentFrameInfo() {
        return frameInfo;
    }

    public boolean matches(int trackId) {
        Integer pending = record.pendingTrackId;
        return pending != null && pending == trackId;
    }
}
