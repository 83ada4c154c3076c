package unnamed;

// The app's own cue-tree subtitles: built and drawing (active), or given up on (failed).
public final class CustomSubtitleState {
    public volatile boolean active;
    public volatile boolean failed;
}
