/*
 * Reports playback state on the main handler and reposts itself while playback should continue;
 * the view's progressTask field names the one live loop.
 */
package unnamed;

// Kind 9: sends the state (with the position) every 500 ms while the player plays or buffers.
public final class ProgressTask implements Runnable {
    public static final long INTERVAL_MS = 500L;
    public final int kind;
    public final VideoPlayerView view;

    public ProgressTask(int kind, VideoPlayerView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // A task that was replaced or cleared ends here without reporting or reposting.
        if (view.progressTask != this) {
            return;
        }
        view.sendStateEvent();
        PlayerEngine player = view.player;
        int state = player.getPlaybackState();
        if (!view.isReleased && player.getPlayWhenReady() && (state == 2 || state == 3)) {
            view.mainHandler.postDelayed(this, INTERVAL_MS);
        } else {
            view.progressTask = null;
        }
    }
}
