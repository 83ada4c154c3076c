/*
 * Drives a player view hosted in a Robolectric activity through its Dart method channel and checks
 * its subtitle behaviour. The tests cover an external SubRip track and its delay, a secondary
 * subtitle overlay with its capped delay, text styling, and an ASS file drawn by the ink view.
 * start builds the activity and the view with id 7, and call sends each method on that view's
 * channel and then settles. Several tests pass settle a target time minus the player's current
 * position, so the clock moves until playback reaches that time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.moonfin.androidtv.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The subtitle jobs as Dart drives them on the view's channel.
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewSubtitleTest {
    private static final String DIR = "file://" + new File("example").getAbsolutePath();
    private DartExecutor dart;
    private VideoPlayerView view;
    /**
     * Event maps that Dart would receive on the events channel, filled by the handler installed in
     * start.
     */
    private final List<Map> events = new ArrayList<>();

    @Before
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlutterEngine engine = activity.getFlutterEngine();
        dart = engine.getDartExecutor();
        dart.setDartHandler("moonfin_native_video/events", (call, result) -> events.add((Map) call.arguments));
        Map params = new HashMap();
        params.put("channelName", "main");
        // Id 7 gives the view the call channel moonfin_native_video/7, which call writes to.
        view = (VideoPlayerView) engine.getPlatformViewsController().createView("moonfin_native_video", 7, params);
        // The listen call opens the event stream whose maps the handler above collects.
        ViewCalls.send(dart, "moonfin_native_video/events", "listen", null);
    }

    private void call(String method, Map arguments) {
        ViewCalls.send(dart, "moonfin_native_video/7", method, arguments);
        settle(0);
    }

    private void settle(long millis) {
        ViewCalls.settle(view, millis);
    }

    private static Map args(Object... pairs) {
        return ViewCalls.args(pairs);
    }

    private static String text(CaptionLayout layout) {
        // Only the first shown cue is compared, and null stands for an empty screen.
        return layout.shownCues.isEmpty() ? null : ((Cue) layout.shownCues.get(0)).text.toString();
    }

    // The HLS stream with the Spanish SubRip file added and picked as the text track.
    private void openWithSpanish() {
        call("loadSource", args("url", DIR + "/hls/master.m3u8", "autoPlay", true));
        settle(100);
        call("addSubtitleFromMap", args("url", DIR + "/subtitles/es.srt", "codec", "srt", "language", "es", "label", "Español"));
        settle(100);
        // The added file makes two text tracks, and passing the count as the index picks the last
        // one.
        int textTracks = view.getTracks(3).size();
        assertEquals(2, textTracks);
        call("selectTrack", args("type", 3, "index", textTracks));
        settle(0);
    }

    @Test
    public void externalSubtitleIsATextTrackWhoseCuesReachTheCaptionsMovedByTheDelay() {
        openWithSpanish();
        call("setSubtitleDelay", args("delayMs", 500));
        long position = view.player.getCurrentPosition();
        // Advances the clock until playback reaches 1200 ms, where the 500 ms delay still holds
        // the first cue back. If the position is already past 1200, the argument is not positive
        // and settle only idles.
        settle(1200 - position);
        assertEquals(null, text(view.captionLayout));
        // At about 1600 ms the delayed cue is on screen.
        settle(400);
        assertEquals("Hola, bienvenido.", text(view.captionLayout));
    }

    @Test
    public void secondarySubtitleShowsAboveThePrimaryAndItsDelayIsHeldAtFiveSeconds() {
        openWithSpanish();
        call("setSecondarySubtitle", args("url", DIR + "/subtitles/fr.srt", "codec", "srt"));
        // At 1.5 s a cue from each file is on screen.
        settle(1500 - view.player.getCurrentPosition());
        SubtitleOverlay overlay = view.secondarySubtitleOverlay;
        assertEquals("Hola, bienvenido.", text(view.captionLayout));
        assertEquals("Bonjour, bienvenue.", text(overlay.captionView));
        // A larger bottom padding fraction lifts the secondary line above the primary one.
        assertTrue(overlay.captionView.bottomPaddingFraction > view.captionLayout.bottomPaddingFraction);

        call("setSecondarySubtitleDelay", args("delayMs", 7000));
        // The 7000 ms request is held at 5000 ms.
        assertEquals(5000, view.secondarySubtitleDelayMs);
        settle(100);
        assertEquals(null, text(overlay.captionView));
        // The first French cue starts at 1 s, so with the 5 s cap it now starts at 5_000_000 +
        // 1_000_000 µs.
        assertEquals(5_000_000 + 1_000_000, ((CuesWithTiming) overlay.cues.get(0)).startTimeUs);
    }

    @Test
    public void textStyleMapRestylesTheCaptionsAndTheSecondaryOverlay() {
        call("applyTextStyle", args("textColor", 0xFFFFFF00, "backgroundColor", 0x80000000, "strokeColor", 0xFF000000,
                "strokeScale", 2.0, "fontSize", 48, "verticalOffset", 0.2, "shadowColor", 0xFF202020));
        assertEquals(0xFFFFFF00, view.captionLayout.style.foregroundColor);
        assertEquals(1, view.captionLayout.style.edgeType);
        // The expected 0.12 for a font size of 48 equals 48 / 400.
        assertEquals(0.12f, view.captionLayout.fractionalTextSize, 1e-6);
        assertEquals(0.2f, view.captionLayout.bottomPaddingFraction, 1e-6);
        CaptionLayout secondary = view.secondarySubtitleOverlay.captionView;
        assertEquals(0xFFFFFF00, secondary.style.foregroundColor);
        // The stroke scale reaches the secondary overlay unchanged.
        assertEquals(2.0f, secondary.edgeStyle.strokeScale, 0f);
    }

    // Waits until the ink view's render thread has no render queued, then lets the main looper draw.
    private void rendered(SubtitleView ink) throws Exception {
        do {
            // The get on an empty task returns only once the executor reaches it, and it waits at
            // most five seconds. The loop repeats while another render is still scheduled.
            ink.renderExecutor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        } while (ink.renderScheduled.get());
        settle(0);
    }

    private static boolean drawn(SubtitleView ink) {
        CachedFrame frame = ink.cachedFrame;
        // A frame counts as drawn only if it is current and its list of rendered rectangles is not
        // empty.
        return frame != null && frame.current && frame.rendered != null && !((List) frame.rendered.rects).isEmpty();
    }

    @Test
    public void assFileAddedFromDartIsDrawnByTheInkViewAtThePlayerPositionAndRedrawnAtEventEdges() throws Exception {
        call("loadSource", args("url", DIR + "/hls/master.m3u8", "autoPlay", true));
        settle(100);
        call("addSubtitleFromMap", args("url", DIR + "/subtitles/styled.ass", "codec", "ass", "language", "en", "label", "Styled"));
        settle(100);
        call("selectTrack", args("type", 3, "index", view.getTracks(3).size()));
        // ASS cues are drawn by this ink view rather than by the caption layout.
        SubtitleView ink = view.inkView;
        // The Dialogue event from 0.8 s to 3.2 s is drawn at 1 s; the caption layout shows nothing.
        settle(1000 - view.player.getCurrentPosition());
        rendered(ink);
        assertTrue(drawn(ink));
        assertEquals(null, text(view.captionLayout));
        // It leaves at its end, 3.2 s, and the next event is drawn from 4 s.
        settle(3300 - view.player.getCurrentPosition());
        rendered(ink);
        // The render time is snapped to the event's end, 3_200_000 µs, not to the player position
        // near 3.3 s.
        assertEquals(3_200_000, ink.timeUs);
        assertFalse(drawn(ink));
        settle(4100 - view.player.getCurrentPosition());
        rendered(ink);
        // It is likewise snapped to the next event's start at 4 s, not to 4.1 s.
        assertEquals(4_000_000, ink.timeUs);
        assertTrue(drawn(ink));
    }
}
