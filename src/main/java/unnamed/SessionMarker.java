/*
 * An immutable session id and waiting flag, swapped whole by StartupGate's atomic reference.
 */
package unnamed;

public final class SessionMarker {
    public final int sessionId;
    public final boolean waiting;

    public SessionMarker(int sessionId, boolean waiting) {
        this.sessionId = sessionId;
        this.waiting = waiting;
    }
}
