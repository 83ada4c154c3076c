package unnamed;

// The view's analytics listener for subtitle events; the player hands it its analytics callbacks.
public final class SubtitleEventListener {
    public final VideoPlayerView view;

    public SubtitleEventListener(VideoPlayerView view) {
        this.view = view;
    }
}
