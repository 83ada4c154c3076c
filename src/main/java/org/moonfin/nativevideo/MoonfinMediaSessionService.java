/*
 * Shares the players' single session with the system. While holding the lock on
 * MediaSessionManager.INSTANCE, it publishes itself as the manager's service on create and
 * withdraws itself on destroy.
 */
package org.moonfin.nativevideo;

import androidx.media3.session.MediaSessionService;

import unnamed.MediaSessionManager;
import unnamed.PlayerSession;

// Hosts the players' shared media session: the session built before the service started is added on create.
public class MoonfinMediaSessionService extends MediaSessionService {
    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (MediaSessionManager.INSTANCE) {
            MediaSessionManager.service = this;
            PlayerSession session = MediaSessionManager.session;
            // The isSessionAdded check keeps a session that is already attached from being added
            // twice.
            if (session != null && !isSessionAdded(session)) {
                addSession(session);
            }
        }
    }

    @Override
    public void onDestroy() {
        synchronized (MediaSessionManager.INSTANCE) {
            // The field is cleared only if it still points at this instance, so a newer service
            // set since then is left alone.
            if (MediaSessionManager.service == this) {
                MediaSessionManager.service = null;
            }
        }
        super.onDestroy();
    }
}
