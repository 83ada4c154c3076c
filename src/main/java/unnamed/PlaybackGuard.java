/*
 * Owns one BlockState, created with the guard and never replaced.
 */
package unnamed;

public final class PlaybackGuard {
    public final Object blockState = new BlockState();
}
