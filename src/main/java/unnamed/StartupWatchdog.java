package unnamed;

// Starts a load that still waits for its tracks 10 s after it began.
public final class StartupWatchdog implements Runnable {
    public final VideoPlayerView view;
    public final int sessionId;
    public final int kind;

    public StartupWatchdog(VideoPlayerView view, int sessionId, int kind) {
        this.view = view;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (view.startupWatchdog == this) {
            view.startupWatchdog = null;
        }
        view.finishStartup(sessionId);
    }
}
