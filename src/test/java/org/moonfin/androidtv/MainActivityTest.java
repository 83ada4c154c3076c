/*
 * Boots the activity under Robolectric and drives its Flutter engine directly: platform views are
 * created through the engine's controller, calls from Dart are simulated with sendFromDart, and
 * setDartHandler captures what native code sends to Dart. Messages posted to the main looper
 * arrive only after it is idled, so tests idle it before asserting. The result() helper records
 * each reply in the order it arrives.
 */
package org.moonfin.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.EventBridge;
import unnamed.PlayerViewRegistry;
import unnamed.VideoPlayerView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so the engine already exists
     * when the next field reads it.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final FlutterEngine engine = activity.getFlutterEngine();
    private final DartExecutor dart = engine.getDartExecutor();
    private final List<Object> replies = new ArrayList<>();
    private final List<MethodCall> toDart = new ArrayList<>();

    @Test
    public void appStartsAndCreatesThePlayerViewFromTheFactory() {
        Map params = new HashMap();
        params.put("channelName", "main");
        // The calls below go to the channel whose suffix is this view id, 3.
        PlatformView view = engine.getPlatformViewsController().createView("moonfin_native_video", 3, params);

        assertTrue(view instanceof VideoPlayerView);
        assertSame(view, PlayerViewRegistry.viewsById.get(3));
        assertSame(view, EventBridge.currentPlayer);
        // The view sits two levels below the activity's content view.
        assertSame(activity.findViewById(android.R.id.content), view.getView().getParent().getParent());
        dart.sendFromDart("moonfin_native_video/3", new MethodCall("getPlaybackInfo", null), result());
        // With null arguments setBrightness is answered notImplemented, while getPlaybackInfo
        // replies with a map; replies keep call order.
        dart.sendFromDart("moonfin_native_video/3", new MethodCall("setBrightness", null), result());
        assertTrue(replies.get(0) instanceof Map);
        assertEquals("notImplemented", replies.get(1));
    }

    @Test
    public void controllerKeyReachesDartOnTheAppChannel() {
        dart.setDartHandler("org.moonfin.androidtv/main", (call, result) -> toDart.add(call));
        // This KeyEvent carries device id 7 and a gamepad source; the D-pad key below comes from
        // device 8 with a D-pad source.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 7, 0, 0, InputDevice.SOURCE_GAMEPAD));
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 0, 0, 8, 0, 0, InputDevice.SOURCE_DPAD));
        shadowOf(Looper.getMainLooper()).idle();

        // Only the gamepad button reaches Dart; the D-pad press sends nothing on this channel.
        assertEquals(1, toDart.size());
        assertEquals("onControllerMappingKey", toDart.get(0).method);
        assertEquals(KeyEvent.KEYCODE_BUTTON_A, (int) toDart.get(0).<Integer>argument("keyCode"));
        assertEquals(7, ((Map) toDart.get(0).argument("device")).get("id"));
    }

    @Test
    public void remoteMediaKeysPlayAndPauseTheLatestView() {
        // Creation params may be null.
        VideoPlayerView view = (VideoPlayerView) engine.getPlatformViewsController().createView("moonfin_native_video", 5, null);
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
        assertTrue(view.player.getPlayWhenReady());
        // A second play/pause toggles playWhenReady back off, and the first press was reported as
        // handled.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        assertFalse(view.player.getPlayWhenReady());
    }

    @Test
    public void eventsWaitUntilDartListens() {
        engine.getPlatformViewsController().createView("moonfin_native_video", 4, null);
        dart.setDartHandler("moonfin_native_video/events", (call, result) -> toDart.add(call));
        // Both events go out before Dart listens; none arrive, and of the two only the later one
        // is held.
        EventBridge.sendEvent(Map.of("event", "first"));
        EventBridge.sendEvent(Map.of("event", "latest"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, toDart.size());

        dart.sendFromDart("moonfin_native_video/events", new MethodCall("listen", null), result());
        EventBridge.sendEvent(Map.of("event", "live"));
        shadowOf(Looper.getMainLooper()).idle();
        // After listen the held latest event comes first, then live; first was dropped.
        assertEquals(List.of(Map.of("event", "latest"), Map.of("event", "live")), List.of(toDart.get(0).arguments, toDart.get(1).arguments));
    }

    /**
     * Records each outcome in replies: the success value, the error code, or the string
     * notImplemented.
     */
    private MethodChannel.Result result() {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add(errorCode);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        };
    }
}
