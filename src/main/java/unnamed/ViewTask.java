package unnamed;

// Kind 3 resyncs the subtitle overlay after a seek; kind 4 is the idle task after a user pause.
public final class ViewTask implements Runnable {
    public final int kind;
    public final VideoPlayerView view;

    public ViewTask(int kind, VideoPlayerView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            view.resyncTask = null;
            view.refreshSubtitles();
            return;
        }
        view.idleTask = null;
        view.sendStateEvent();
    }
}
