package unnamed;

import android.os.Bundle;

import androidx.media3.session.MediaSessionService;

/**
 * The one media session the app's video players share. Its fields are changed under the INSTANCE
 * lock.
 */
public final class MediaSessionManager {
    public static final MediaSessionManager INSTANCE = new MediaSessionManager();
    public static SessionPlayerCallback sessionCallback;
    public static PlayerSession session;
    public static Bundle sessionConfig = Bundle.EMPTY;
    public static MediaSessionService service;
    public static PlayerEngine attachedPlayer;
    public static SessionPlayerCallback attachedCallback;

    // The session goes with the player it was attached to; the next load builds a new one.
    public synchronized void detachPlayer(PlayerEngine player) {
        if (attachedPlayer != player || session == null) {
            return;
        }
        if (service != null) {
            service.removeSession(session);
        }
        session.release();
        session = null;
        sessionCallback = null;
        attachedPlayer = null;
        attachedCallback = null;
    }
}
