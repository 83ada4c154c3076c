package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Events to Dart from every part of the player: each map goes out on the main thread, on the
 * event stream of the view created last.
 */
public final class EventBridge {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static VideoPlayerView currentPlayer;
    public static EventChannelBridge channel;
    public static boolean tunnelingDisabled;

    public static void sendEvent(Map event) {
        handler.post(() -> {
            EventChannelBridge bridge = channel;
            if (bridge != null) {
                bridge.send(event);
            }
        });
    }
}
