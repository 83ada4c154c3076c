/*
 * A session id and whether that session's first frame was reported.
 */
package unnamed;

public final class FirstFrameTracker {
    public int sessionId;
    public boolean reported;
}
