package unnamed;

// A message through the playback thread after audio came back on a settled seek (kind 2): once
// the player has handled it, the view reports its state, if the session is still current.
public final class PlayerCommand implements PlayerMessageBuilder.Target {
    public final int resultId;
    public final int kind;
    public final VideoPlayerView view;

    public PlayerCommand(int resultId, int kind, VideoPlayerView view) {
        this.resultId = resultId;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void handleMessage(int type, Object payload) {
        view.mainHandler.post(() -> {
            if (resultId == view.sessionState.id && !view.isReleased) {
                view.sendStateEvent();
            }
        });
    }
}
