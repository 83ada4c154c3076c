package unnamed;

import java.util.Objects;

// Kind 4: the media session's pause, applied to the view while its load session and player are the ones it was set for.
public final class PlayerCallbackLambda implements Runnable {
    public final Integer sessionId;
    public final VideoPlayerView view;
    public final PlayerEngine player;
    public final int kind;

    public PlayerCallbackLambda(Integer sessionId, VideoPlayerView view, PlayerEngine player, int kind) {
        this.sessionId = sessionId;
        this.view = view;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.player == player && Objects.equals(view.startupController.sessionId, sessionId)) {
            view.pausePlayback();
        }
    }
}
