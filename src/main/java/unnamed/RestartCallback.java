package unnamed;

// Kind 1: the reload that ends a restart, if its session is still the view's.
public final class RestartCallback implements Runnable {
    public final VideoPlayerView view;
    public final int sessionId;
    public final int kind;
    public long positionMs;
    public boolean playWhenReady;

    public RestartCallback(VideoPlayerView view, int sessionId, int kind) {
        this.view = view;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (sessionId == view.sessionState.id && !view.isReleased) {
            view.loadMedia(positionMs, playWhenReady);
        }
    }
}
