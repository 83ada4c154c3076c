package unnamed;

import android.util.Log;
import java.util.List;

// The view's one-argument callbacks, switched by kind: 0 takes the ink view's drawn cues and moves the
// secondary overlay with them, 1 takes the player's log lines on the main channel.
public final class ViewListener implements Allocator {
    public final int kind;
    public final VideoPlayerView view;

    public ViewListener(int kind, VideoPlayerView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object map(Object value) {
        if (kind == 0) {
            view.subtitleCues = (List) value;
            view.updateSecondarySubtitleOverlay();
        } else {
            Log.i("MoonfinPlayer", String.valueOf(value));
        }
        return UnitValue.INSTANCE;
    }
}
