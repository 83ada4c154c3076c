package unnamed;

// Kind 1: the frame-rate decision of a session put off while the stream shows no rate yet
// (MPEG-2, or no header, cadence or server rate); it decides with what is known by then.
public final class AudioDropTask implements Runnable {
    public final VideoPlayerView view;
    public final int sessionId;
    public final int kind;

    public AudioDropTask(VideoPlayerView view, int sessionId, int kind) {
        this.view = view;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.audioDropController == this) {
            view.audioDropController = null;
        }
        if (sessionId != view.sessionState.id) {
            return;
        }
        Float rate = MiscUtils.resolveFrameRate(view.buildPlaybackParams(null)).value;
        if (rate != null) {
            view.setRefreshRate(rate, false);
        }
    }
}
