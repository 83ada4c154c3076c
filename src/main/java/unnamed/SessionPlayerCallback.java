package unnamed;

// The media session's player: play and pause from the session run the view's actions set at load.
public final class SessionPlayerCallback {
    public final PlayerEngine player;
    public Runnable onActivate;
    public Runnable onDeactivate;

    public SessionPlayerCallback(PlayerEngine player) {
        this.player = player;
    }

    public void play() {
        if (onActivate != null) {
            onActivate.run();
        }
    }

    public void pause() {
        if (onDeactivate != null) {
            onDeactivate.run();
        }
    }
}
