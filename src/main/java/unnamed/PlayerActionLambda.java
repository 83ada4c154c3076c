package unnamed;

import java.util.Objects;

// Kind 9: the media session's play, applied to the view while its load session and player are the ones it was set for.
public final class PlayerActionLambda implements Runnable {
    public final Integer sessionId;
    public final VideoPlayerView view;
    public final PlayerEngine player;
    public final int kind;

    public PlayerActionLambda(Integer sessionId, VideoPlayerView view, PlayerEngine player, int kind) {
        this.sessionId = sessionId;
        this.view = view;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view.player == player && Objects.equals(view.startupController.sessionId, sessionId)) {
            view.setPlaying(true);
        }
    }
}
