// Stands in for the media engine's ExoPlayerImplInternal: the playback thread, where sources load; a
// track selection invalidated on it is handed back to the player on its application thread.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class PlayerInternal {
    public static final int MSG_TRACK_SELECTION_INVALIDATED = 10;
    public final HandlerThread thread = new HandlerThread("ExoPlayer:Playback", -16);
    public final Looper playbackLooper;
    public final Handler handler;

    public PlayerInternal(PlayerEngine player) {
        thread.start();
        playbackLooper = thread.getLooper();
        handler = new Handler(playbackLooper, message -> {
            if (message.what == MSG_TRACK_SELECTION_INVALIDATED) {
                player.applicationHandler.post(player::onTrackSelectionInvalidated);
            }
            return true;
        });
    }
}
