// Stand-in for media3's MediaSession: the system's media session around the app's player; its media buttons play and pause it.
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.view.KeyEvent;

public final class PlayerSession {
    public final String id;
    public final Bundle config;
    public final PendingIntent sessionActivity;
    public SessionPlayerCallback callback;
    public boolean released;

    PlayerSession(String id, Bundle config, PendingIntent sessionActivity, SessionPlayerCallback callback) {
        this.id = id;
        this.config = config;
        this.sessionActivity = sessionActivity;
        this.callback = callback;
    }

    public void setCallback(SessionPlayerCallback callback) {
        this.callback = callback;
    }

    public void dispatchMediaButton(KeyEvent event) {
        if (released || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        int keyCode = event.getKeyCode();
        // Only play, pause and play/pause act here; media3 also maps next, previous, stop and
        // other media keys to player commands.
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            keyCode = callback.player.getPlayWhenReady() ? KeyEvent.KEYCODE_MEDIA_PAUSE : KeyEvent.KEYCODE_MEDIA_PLAY;
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            callback.play();
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            callback.pause();
        }
    }

    public void release() {
        released = true;
    }
}
