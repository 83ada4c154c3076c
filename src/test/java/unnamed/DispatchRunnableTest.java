/*
 * Runs under Robolectric. The first test drives DispatchRunnable against a ResultRegistryImpl: a
 * result whose key has no callback yet is parked in pendingResults, and once a callback is
 * registered and the key is launched, the next result is delivered and a later one for that launch
 * is not. The second test boots MainActivity, creates the native video view with scale-on-device
 * frame-rate switching, forces its frame-rate phase to SETTLING and posts two cadence samples. It
 * then expects a single decision, a stream-rate evidence event and a switch of the display mode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.moonfin.androidtv.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Test
    public void activityResultWaitsWithoutACallbackAndIsDeliveredOncePerLaunch() {
        ResultRegistryImpl registry = new ResultRegistryImpl();
        // The runnable finds the key through the request code, so request code 7 resolves to
        // "pick".
        registry.keysByRequestCode.put(7, "pick");
        // No callback is registered for "pick" yet, so the result is stored for later pickup.
        new DispatchRunnable(registry, 7, new ResultPayload("early"), 0).run();
        assertEquals("early", registry.pendingResults.get("pick"));

        List<Object> delivered = new ArrayList<>();
        registry.callbacksByKey.put("pick", new CallbackRecord(delivered::add));
        registry.launchedKeys.add("pick");
        new DispatchRunnable(registry, 7, new ResultPayload("done"), 0).run();
        // The launch has already been answered, so this result is dropped; delivered holds only
        // "done".
        new DispatchRunnable(registry, 7, new ResultPayload("again"), 0).run();
        assertEquals(List.of("done"), delivered);
    }

    @Test
    public void measuredCadenceWhileSettlingSwitchesTheDisplayOnce() throws Exception {
        // The 24 Hz mode is listed second; the final assertion expects preferred mode id 2.
        TvDisplay.setModes("1920x1080@60", "1920x1080@24", "1920x1080@50");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlutterEngine engine = activity.getFlutterEngine();
        List<Map> events = new ArrayList<>();
        // Registers a Dart-side handler on the event channel so that every event map the view
        // sends is captured.
        engine.getDartExecutor().setDartHandler("moonfin_native_video/events", (call, result) -> events.add((Map) call.arguments));
        Map params = new HashMap();
        params.put("channelName", "main");
        params.put("frameRateSwitchingBehavior", "scaleondevice");
        VideoPlayerView view = (VideoPlayerView) engine.getPlatformViewsController().createView("moonfin_native_video", 1, params);
        // A "listen" call from the Dart side starts the view's event stream. The replies to it are
        // ignored.
        engine.getDartExecutor().sendFromDart("moonfin_native_video/events", new MethodCall("listen", null), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void error(String code, String message, Object details) {
            }

            @Override
            public void notImplemented() {
            }
        });
        ((PhaseHolder) view.frameRateHolder.phase).state = Phase.SETTLING;
        // A uniform cadence at 23.976 fps; its interval of 41708 matches 1,000,000 / 23.976 ≈
        // 41708.4 in microseconds, taken over 130 samples.
        IntervalClassification cadence = new IntervalClassification(IntervalPattern.UNIFORM, 23.976, 23.976, Collections.emptyList(), 41708L, 1.0, 130);
        // Both runnables carry the current session id so that the view acts on them.
        int session = view.sessionState.id;

        // The same cadence is posted twice, at 5,000,000 and 6,000,000. The test expects one
        // decision, so the repeat must not decide again.
        view.mainHandler.post(new DispatchRunnable(view, session, new CadenceSample(cadence, 5_000_000L), 9));
        view.mainHandler.post(new DispatchRunnable(view, session, new CadenceSample(cadence, 6_000_000L), 9));
        // Idling the main looper runs both posted runnables before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(23.976f, view.frameRateHolder.history.lastChoice.decision.value, 0.001f);
        int decisions = 0;
        for (Map event : events) {
            if ("frameRateDecision".equals(event.get("event")) && "measured while settling".equals(event.get("reason"))) {
                decisions++;
            }
        }
        assertEquals(1, decisions);
        assertTrue(events.stream().anyMatch(e -> "streamRateEvidence".equals(e.get("event"))));
        assertEquals(Integer.valueOf(2), view.preferredDisplayModeId);
    }
}
