/*
 * onMediaKey maps three key codes onto the view's setPlaying and pausePlayback, returning true for
 * each key it handled.
 */
package unnamed;

import android.view.KeyEvent;

// The remote's play and pause keys, applied to one player view.
public final class MediaControlCallback {
    public final VideoPlayerView view;

    public MediaControlCallback(VideoPlayerView view) {
        this.view = view;
    }

    public boolean onMediaKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                view.setPlaying(true);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                view.pausePlayback();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // The player's current playWhenReady picks the direction, so a player set to play
                // is paused and any other is started.
                if (view.player.getPlayWhenReady()) {
                    view.pausePlayback();
                } else {
                    view.setPlaying(true);
                }
                return true;
            default:
                // Other keys are left to the caller.
                return false;
        }
    }
}
