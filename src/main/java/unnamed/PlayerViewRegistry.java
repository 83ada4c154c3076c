package unnamed;

import java.util.HashMap;

// The player views by platform-view id.
public final class PlayerViewRegistry {
    public static final HashMap viewsById = new HashMap();

    // A disposed view stops being the one that sends state to Dart.
    public static void unregister(VideoPlayerView view) {
        if (EventBridge.currentPlayer == view) {
            EventBridge.currentPlayer = null;
        }
    }
}
