package unnamed;

// One load of the secondary subtitle: whether the text track was switched off for it, and whether the load started and still runs.
public final class SubtitleLoadState {
    public boolean textTrackRequested;
    public boolean loadStarted;
    public volatile boolean loading;
}
