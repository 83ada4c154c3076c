package unnamed;

// The view's listener on the player's analytics dispatcher and audio sink.
public final class PlayerAnalyticsListener {
    public final VideoPlayerView view;

    public PlayerAnalyticsListener(VideoPlayerView view) {
        this.view = view;
    }
}
