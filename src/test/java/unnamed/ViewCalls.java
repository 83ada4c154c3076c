package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

// Dart's side of the view tests: a call on a channel with its reply, and the loopers run until idle.
public final class ViewCalls {
    private ViewCalls() {
    }

    public static Object send(DartExecutor dart, String channel, String method, Object arguments) {
        Object[] reply = new Object[1];
        dart.sendFromDart(channel, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                reply[0] = "error " + code;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        return reply[0];
    }

    // Lets the playback thread load and the main looper run for the given time.
    public static void settle(VideoPlayerView view, long millis) {
        for (int i = 0; i < 20; i++) {
            Looper playback = view.player == null ? null : view.player.internalPlayer.playbackLooper;
            // A released player's looper quits and can no longer be idled.
            if (playback != null && !view.isReleased && playback.getThread().isAlive()) {
                shadowOf(playback).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (millis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }
    }

    public static Map args(Object... pairs) {
        Map map = new HashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
