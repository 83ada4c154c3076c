/*
 * A startup's phase, the session it serves, and whether it plays once started.
 */
package unnamed;

public final class StartupState {
    public StartupPhase phase = StartupPhase.IDLE;
    public Integer sessionId;
    public boolean autoPlay;
}
