package unnamed;

// Loads the media once display monitoring lets the start go on, playing if the load asked to.
public final class StartPlaybackCallback implements Runnable {
    public final VideoPlayerView view;
    public final long startPositionMs;

    public StartPlaybackCallback(VideoPlayerView view, long startPositionMs) {
        this.view = view;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public final void run() {
        boolean play = view.startPending;
        view.startPending = false;
        view.loadMedia(startPositionMs, play);
    }
}
