/*
 * Holds the player that a pause the app issued itself is expected on.
 */
package unnamed;

public final class PendingPause {
    public final PlayerEngine player;

    public PendingPause(PlayerEngine player) {
        this.player = player;
    }
}
