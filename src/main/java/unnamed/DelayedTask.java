package unnamed;

// The view's delayed work, switched by kind. 22 ends the custom subtitle debounce: the cue tree takes
// over the text track, and the subtitles are drawn again.
public final class DelayedTask implements Runnable {
    public final int kind;
    public final VideoPlayerView view;
    public final CustomSubtitleState state;

    public DelayedTask(int kind, VideoPlayerView view, CustomSubtitleState state) {
        this.kind = kind;
        this.view = view;
        this.state = state;
    }

    @Override
    public void run() {
        if (view.pendingSubtitleTask == this) {
            view.pendingSubtitleTask = null;
        }
        if (view.isDisposed || view.subtitleState != state) {
            return;
        }
        state.active = view.customSubtitleView != null;
        state.failed = !state.active;
        view.applyTrackSelectionParameters();
        view.refreshSubtitles();
    }
}
