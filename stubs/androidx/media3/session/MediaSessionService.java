// Stand-in for media3's MediaSessionService: the service that keeps the app's media sessions and hands them the media-button intents it is started with.
package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlayerSession;

public abstract class MediaSessionService extends Service {
    private final List<PlayerSession> sessions = new ArrayList<>();

    public final void addSession(PlayerSession session) {
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
    }

    public final void removeSession(PlayerSession session) {
        sessions.remove(session);
    }

    public final boolean isSessionAdded(PlayerSession session) {
        return sessions.contains(session);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KeyEvent event = intent != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class) : null;
        if (event != null) {
            for (PlayerSession session : new ArrayList<>(sessions)) {
                session.dispatchMediaButton(event);
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Always null here, whereas media3's service returns its session binder when it is bound
        // with its service interface action.
        return null;
    }
}
