package unnamed;

// The next frame-rate check of a session: the rate is resolved again and matched.
public final class ScheduledTask implements Runnable {
    public final VideoPlayerView view;
    public final int sessionId;
    public final int kind;

    public ScheduledTask(VideoPlayerView view, int sessionId, int kind) {
        this.view = view;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (view.pendingRunnable != this) {
            return;
        }
        view.pendingRunnable = null;
        view.matchRefreshRate(sessionId, MiscUtils.resolveFrameRate(view.buildPlaybackParams(view.frameRateRequest)));
    }
}
