/*
 * Drives VideoPlayerView through the same Flutter channels Dart uses, on a TvDisplay with chosen
 * panel modes. It checks frame-rate matching, playback held through a mode switch or an HDMI drop,
 * and resize modes. Each test calls start first, since start sets the modes, builds MainActivity,
 * hooks the event channel and creates the platform view. call then sends a method on the view's
 * channel and lets posted work settle, and last reads back the newest event of a given name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.moonfin.androidtv.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The TV display jobs as Dart drives them: a 23.976 fps HLS variant on a 60 Hz panel.
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewDisplayTest {
    /**
     * The HLS example is resolved against the working directory and opened as a file URL.
     */
    private static final String HLS = "file://" + new File("example/hls/master.m3u8").getAbsolutePath();
    private final List<Map> events = new ArrayList<>();
    private MainActivity activity;
    private DartExecutor dart;
    private VideoPlayerView view;

    /**
     * Modes are set before the activity is built so that it sees them. The events handler is
     * registered before the view is created, and "listen" then subscribes to the view's event
     * stream.
     */
    private void start(String... modes) throws Exception {
        TvDisplay.setModes(modes);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlutterEngine engine = activity.getFlutterEngine();
        dart = engine.getDartExecutor();
        dart.setDartHandler("moonfin_native_video/events", (call, result) -> events.add((Map) call.arguments));
        Map params = new HashMap();
        params.put("channelName", "main");
        params.put("frameRateSwitchingBehavior", "scaleondevice");
        // View id 3 gives the method channel moonfin_native_video/3 that call uses.
        view = (VideoPlayerView) engine.getPlatformViewsController().createView("moonfin_native_video", 3, params);
        call("moonfin_native_video/events", "listen", null);
    }

    private Object call(String method, Object arguments) {
        return call("moonfin_native_video/3", method, arguments);
    }

    /**
     * Settling for 0 ms after each send lets work the call posted run before the reply is used.
     */
    private Object call(String channel, String method, Object arguments) {
        Object reply = ViewCalls.send(dart, channel, method, arguments);
        settle(0);
        return reply;
    }

    private void settle(long millis) {
        ViewCalls.settle(view, millis);
    }

    /**
     * autoPlay is on, then 500 ms pass before the tests read the frame-rate events.
     */
    private void open() {
        Map args = new HashMap();
        args.put("url", HLS);
        args.put("autoPlay", true);
        call("loadSource", args);
        settle(500);
    }

    /**
     * Searches from the newest event back and returns null when no event of that name arrived, so
     * callers that read from the result fail.
     */
    private Map last(String name) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (name.equals(events.get(i).get("event"))) {
                return events.get(i);
            }
        }
        return null;
    }

    /**
     * Unboxes playWhenReady from the getPlaybackInfo reply.
     */
    private boolean playing() {
        return (Boolean) ((Map) call("getPlaybackInfo", null)).get("playWhenReady");
    }

    @Test
    public void the24HzModeIsChosenAndPlaybackWaitsForTheSwitch() throws Exception {
        // Ids follow the list order: 1 is 60 Hz and current, 2 is 24 Hz, 3 is 50 Hz.
        start("1920x1080@60", "1920x1080@24", "1920x1080@50");
        open();
        Map match = last("frameRateMatch");
        assertEquals(2, match.get("modeId"));
        assertEquals(24f, (Float) match.get("modeRefreshRate"), 0f);
        assertEquals(2, activity.getWindow().getAttributes().preferredDisplayModeId);
        // Playback holds until the panel actually switches; followWindow performs the switch the
        // window asked for.
        assertEquals(false, playing());
        assertTrue(TvDisplay.followWindow(activity));
        settle(2000);
        assertEquals(2, TvDisplay.currentMode().getModeId());
        assertEquals(true, playing());
    }

    @Test
    public void aRateWithNoMatchingModeLeavesTheModeAlone() throws Exception {
        // 23.976 fps fits neither 60 Hz (2.5025×) nor 50 Hz (about 2.085×), so no mode is
        // preferred, the window keeps 0 and playback is not held.
        start("1920x1080@60", "1920x1080@50");
        open();
        Map match = last("frameRateMatch");
        assertEquals(null, match.get("modeId"));
        assertEquals(2, ((List) match.get("supportedModes")).size());
        assertEquals(0, activity.getWindow().getAttributes().preferredDisplayModeId);
        settle(2000);
        assertEquals(1, TvDisplay.currentMode().getModeId());
        assertEquals(true, playing());
    }

    @Test
    public void hdmiGoingAndComingBackDuringTheSwitchResumesPlayback() throws Exception {
        start("1920x1080@60", "1920x1080@24", "1920x1080@50");
        List<String> devices = new ArrayList<>();
        dart.setDartHandler("com.ryanheise.android_audio_manager", (call, result) -> devices.add(call.method));
        // HDMI is connected before loading, so it drops and returns while playback is requested.
        TvDisplay.hdmi(activity, true);
        open();
        call("setPlaying", true);
        TvDisplay.hdmi(activity, false);
        settle(0);
        assertEquals(false, playing());
        TvDisplay.hdmi(activity, true);
        settle(0);
        // The devices told at start wait for Dart's handler; then HDMI comes, goes and comes back.
        assertEquals(List.of("onAudioDevicesAdded", "onAudioDevicesAdded", "onAudioDevicesRemoved", "onAudioDevicesAdded"), devices);
        // Playing is checked again only after the window's mode is applied and 2 s pass.
        assertEquals("becomingNoisy", last("routeFlapResume").get("reason"));
        TvDisplay.followWindow(activity);
        settle(2000);
        assertEquals(true, playing());
    }

    @Test
    public void aResizeModeChangesTheVideoLayout() throws Exception {
        start("1920x1080@60");
        open();
        View container = view.getView();
        Map args = new HashMap();
        args.put("mode", "zoom");
        call("applyResizeMode", args);
        ViewGroup.LayoutParams zoomed = view.videoView.getLayoutParams();
        // Zoom fills the container's height and overflows its width.
        assertEquals(container.getHeight(), zoomed.height);
        assertTrue(zoomed.width > container.getWidth());
        args.put("mode", "fit");
        call("applyResizeMode", args);
        ViewGroup.LayoutParams fitted = view.videoView.getLayoutParams();
        // Fit fills the width and takes the height from the 16:9 video; for example, a 1280 px
        // wide container gives 1280 × 1080 / 1920 = 720.
        assertEquals(container.getWidth(), fitted.width);
        assertEquals(container.getWidth() * 1080 / 1920, fitted.height);
    }

    // The HLS source reports the variant it plays (DispatchRunnable 7-9): the view keeps its size
    // and cadence, and the 24 Hz decision is made once and agrees with the measured cadence.
    @Test
    public void theHlsSourceReportsTheVideoAndTheViewDecidesOnce() throws Exception {
        start("1920x1080@60", "1920x1080@24", "1920x1080@50");
        open();
        assertEquals(1920, view.videoSize.width);
        assertEquals(1080, view.videoSize.height);
        // The measured and decision rates are both within 0.001 of 23.976.
        assertEquals(IntervalPattern.UNIFORM, view.frameRateRequest.pattern);
        Map evidence = last("streamRateEvidence");
        assertEquals(23.976, (Double) evidence.get("measuredFrameRate"), 0.001);
        assertEquals(23.976, (Double) evidence.get("decisionFrameRate"), 0.001);
        // The count covers every event received, not just the latest.
        assertEquals(1, events.stream().filter(e -> "frameRateMatch".equals(e.get("event"))).count());
    }
}
