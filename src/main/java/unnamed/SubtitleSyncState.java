package unnamed;

// A subtitle resync waiting for a display mode switch to end.
public final class SubtitleSyncState {
    public volatile boolean active;
}
