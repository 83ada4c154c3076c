/*
 * Exercises the player view end to end through Flutter's Dart executor under Robolectric. Each
 * test loads a source by a loadSource call, lets the loopers run, and reads the results from
 * getPlaybackInfo, from the view's fields, or from the event maps collected on the events channel.
 * create registers each new view under the next id, makes it the current view and subscribes it to
 * events, so call and settle always address the latest view. The error tests skip the channel and
 * hand PlaybackException objects straight to the view's player listener, then count
 * nativeErrorRetry and other events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.wifi.WifiManager;
import android.view.View;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.moonfin.androidtv.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The player jobs as Dart drives them: calls on the view's channel, events back on the event stream.
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {
    private static final String HLS = "file://" + new File("example/hls/master.m3u8").getAbsolutePath();
    private DartExecutor dart;
    private FlutterEngine engine;
    private final List<Map> events = new ArrayList<>();
    private VideoPlayerView view;
    /**
     * Starts at 0 and is raised before each createView, so the first view gets id 1 and each later
     * view gets a new channel name.
     */
    private int viewId;

    @Before
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        engine = activity.getFlutterEngine();
        dart = engine.getDartExecutor();
        dart.setDartHandler("moonfin_native_video/events", (call, result) -> events.add((Map) call.arguments));
        view = create(new HashMap());
    }

    private VideoPlayerView create(Map params) {
        params.put("channelName", "main");
        viewId++;
        VideoPlayerView created = (VideoPlayerView) engine.getPlatformViewsController().createView("moonfin_native_video", viewId, params);
        // The field is set before listen so that settle idles this view's player.
        view = created;
        // A call with an explicit channel name goes to the shared events channel rather than the
        // view's own.
        call("moonfin_native_video/events", "listen", null);
        return created;
    }

    private Object call(String method, Object arguments) {
        return call("moonfin_native_video/" + viewId, method, arguments);
    }

    private Object call(String channel, String method, Object arguments) {
        Object reply = send(channel, method, arguments);
        // Each call is followed by settle(0) so that work posted by the handler runs before the
        // reply is used. send alone leaves that work queued.
        settle(0);
        return reply;
    }

    private Object send(String channel, String method, Object arguments) {
        return ViewCalls.send(dart, channel, method, arguments);
    }

    private void settle(long millis) {
        ViewCalls.settle(view, millis);
    }

    private static Map args(Object... pairs) {
        return ViewCalls.args(pairs);
    }

    private Map info() {
        return (Map) call("getPlaybackInfo", null);
    }

    private Map lastEvent(String name) {
        // Walks from the newest event back, so the latest event of that name is returned, or null
        // if none arrived.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (name.equals(events.get(i).get("event"))) {
                return events.get(i);
            }
        }
        return null;
    }

    private void open(boolean autoPlay) {
        call("loadSource", args("url", HLS, "autoPlay", autoPlay));
        // Half a second of looper time lets the stream load before the tests assert anything.
        settle(500);
    }

    @Test
    public void opensAnHlsUrlAndPlays() {
        open(true);
        assertNotNull(lastEvent("state"));
        Map before = info();
        settle(2000);
        Map after = info();
        assertEquals(Boolean.TRUE, after.get("playWhenReady"));
        assertEquals(Boolean.TRUE, after.get("isPlaying"));
        assertTrue((Long) after.get("durationMs") > 0L);
        // The position read after two seconds of looper time must exceed the one read before,
        // which shows playback advancing.
        assertTrue((Long) after.get("positionMs") > (Long) before.get("positionMs"));
    }

    @Test
    public void theNextVideoIsShownWithTheAudioAttributesAndTextSizeOfTheFirst() {
        call("applyTextStyle", args("fontSize", 30));
        open(true);
        settle(1000);
        // Once playback has started, the overlay view is hidden.
        assertEquals(View.GONE, view.overlayView.getVisibility());

        // A video loaded after one that started gets a new player, which is set up like the first.
        open(true);
        settle(1000);
        assertEquals(View.GONE, view.overlayView.getVisibility());
        assertNotNull(view.player.audioAttributes);
        assertTrue(view.player.handleAudioFocus);
        // The style set before the first load still applies to the player built by the second
        // load, and 1.5 equals 30 / 20.
        assertEquals(1.5f, view.inkView.fontScale, 0f);
    }

    @Test
    public void holdsTheWifiLockWhilePlaying() throws Exception {
        // Android grants the normal permissions that the manifest asks for when the app is installed.
        Application app = RuntimeEnvironment.getApplication();
        // Flag 4096 makes the package info carry requestedPermissions, which are then granted to
        // the shadow application.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), 4096).requestedPermissions);
        open(true);
        // The lock is read from the manager's field, then checked after pause, resume and release.
        WifiManager.WifiLock lock = (WifiManager.WifiLock) view.player.wifiLockManager.secondary;
        assertTrue(lock.isHeld());
        call("pausePlayback", null);
        assertFalse(lock.isHeld());
        call("setPlaying", args("playing", true));
        assertTrue(lock.isHeld());
        call("releasePlayer", null);
        assertFalse(lock.isHeld());
    }

    @Test
    public void pauseResumeSeekSpeedRepeatSkipSilenceBoostAndDownmix() {
        open(true);
        call("pausePlayback", null);
        assertEquals(Boolean.FALSE, info().get("playWhenReady"));
        call("setPlaying", args("playing", true));
        assertEquals(Boolean.TRUE, info().get("playWhenReady"));
        // The position is passed as a Long.
        call("seekTo", args("positionMs", 30000L));
        settle(500);
        assertTrue((Long) info().get("positionMs") >= 30000L);
        call("setPlaybackSpeed", args("speed", 2.0));
        long before = (Long) info().get("positionMs");
        settle(1000);
        assertEquals(2.0, info().get("playbackSpeed"));
        // At speed 2.0, one second of looper time should move the position by about 2000 ms, and
        // 1900 leaves 100 ms of slack.
        assertTrue((Long) info().get("positionMs") - before >= 1900L);
        // Reloading with a normalisation gain of -3 dB sets up the gain check further down.
        call("loadSource", args("url", HLS, "autoPlay", true, "normalizationGainDb", -3.0));
        settle(500);
        call("setRepeatMode", args("mode", "all"));
        assertEquals("all", info().get("repeatMode"));
        assertEquals("all", lastEvent("repeatModeChanged").get("repeatMode"));
        call("setSkipSilence", args("enabled", true));
        assertEquals(Boolean.TRUE, info().get("skipSilenceEnabled"));
        call("setVolumeBoost", args("level", 5));
        assertEquals(5, info().get("volumeBoostLevel"));
        // 5 steps of 2 dB, less the 3 dB that loudness normalisation takes off.
        assertEquals(700, view.audioDeviceHelper.targetGainMb());
        call("setDownmixEnabled", args("enabled", true));
        // The test treats the matrix held under key 6 as the surround one, and with downmix on it
        // has two output channels.
        MixingMatrix surround = (MixingMatrix) view.channelMixer.matrices.get(6);
        assertEquals(2, surround.outputChannelCount);
        // 0.7071068 is 1/√2, a cut of about 3 dB, while the coefficient at index 6 is zero.
        assertEquals(0.7071068F, surround.coefficients[4], 0F);
        assertEquals(0F, surround.coefficients[6], 0F);
        call("setDownmixEnabled", args("enabled", false));
        // Turning downmix off gives that matrix six output channels again.
        assertEquals(6, ((MixingMatrix) view.channelMixer.matrices.get(6)).outputChannelCount);
    }

    @Test
    public void reportsTracksAndSelectsAnAudioTrack() {
        open(false);
        Map tracks = lastEvent("tracksChanged");
        assertNotNull(tracks);
        // Two audio tracks are reported, and the test addresses them by indexes 1 and 2.
        assertEquals(2, view.getTrackCount(1));
        // The reply is TRUE when the selection is accepted.
        assertEquals(Boolean.TRUE, call("selectTrack", args("type", 1, "index", 2)));
        settle(100);
        assertTrue(view.isTrackSelected(1, 2));
        // Selecting index 2 leaves index 1 unselected.
        assertFalse(view.isTrackSelected(1, 1));
    }

    @Test
    public void playbackInfoHoldsThePlayerState() {
        open(false);
        Map info = info();
        // With autoPlay off, every key that Dart reads must still be present.
        for (String key : new String[]{"positionMs", "durationMs", "bufferedMs", "isPlaying", "isBuffering", "playWhenReady",
                "playbackSpeed", "videoWidth", "videoHeight", "repeatMode", "skipSilenceEnabled", "audioDelayMs",
                "subtitleDelayMs", "volumeBoostLevel", "subtitleRendererMode"}) {
            assertTrue(key, info.containsKey(key));
        }
        assertEquals(1.0, info.get("playbackSpeed"));
        // A fresh load starts at speed 1.0 with repeat mode off.
        assertEquals("off", info.get("repeatMode"));
    }

    @Test
    public void reloadsAfterStopAndAfterASourceError() {
        open(true);
        // The view is stopped directly rather than through the channel.
        view.stopPlayback();
        settle(100);
        assertEquals(1, view.player.getPlaybackState());
        call("reloadIfStopped", null);
        settle(500);
        // assertNotSame boxes both values, and Integer caches small values, so this works as a
        // not-equal check against state 1.
        assertNotSame(1, view.player.getPlaybackState());
        assertFalse(view.stopped);
        assertFalse(view.isReleased);
        // 0 is View.VISIBLE, so the video surface is shown again after the reload.
        assertEquals(0, view.videoView.getVisibility());

        // A missing file makes the load fail, which marks the view stopped.
        call("loadSource", args("url", "file:///nonexistent/stream.m3u8", "autoPlay", true));
        settle(500);
        assertNotNull(lastEvent("error"));
        assertTrue(view.stopped);
        int errors = events.size();
        call("reloadIfStopped", null);
        settle(500);
        // reloadIfStopped tries the failing source again, and that adds more events.
        assertTrue(events.size() > errors);
    }

    @Test
    public void disposeReleasesThePlayer() throws Exception {
        open(true);
        PlayerEngine player = view.player;
        call("dispose", null);
        // The playback thread is given up to two seconds to finish after dispose.
        player.internalPlayer.thread.join(2000);
        assertFalse(player.internalPlayer.thread.isAlive());
        assertTrue(view.isReleased);
        assertEquals(1, player.getPlaybackState());
        // Dispose leaves no listeners on the old player.
        assertTrue(player.listeners.isEmpty());
    }

    private void fail(int errorCode) {
        // Errors go straight to the view's listener, with a null cause and the given code,
        // bypassing the media pipeline.
        view.playerListener.onPlayerError(new PlaybackException("failed", null, errorCode));
        settle(100);
    }

    @Test
    public void liveErrorsReloadThreeTimes() {
        open(true);
        // The live flag is set by hand after the load, so the view treats the stream as live.
        view.isLive = true;
        for (int i = 0; i < 3; i++) {
            // Each of the first three 2001 failures triggers a reload and one nativeErrorRetry
            // event.
            fail(2001);
        }
        assertEquals(3, view.liveRetryCount);
        assertEquals(3, countEvents("nativeErrorRetry"));
        // The fourth failure is not retried and is reported as a playerError of kind network.
        fail(2001);
        assertEquals(3, countEvents("nativeErrorRetry"));
        assertEquals("network", lastEvent("playerError").get("kind"));
    }

    @Test
    public void reclaimedDecoderReloadsTwice() {
        open(true);
        // Three 4006 failures give only two reloads, and the counter stops at 2.
        fail(4006);
        fail(4006);
        fail(4006);
        assertEquals(2, view.reclaimRetryCount);
        assertEquals(2, countEvents("nativeErrorRetry"));
    }

    @Test
    public void audioFailureFallsBackToDecoding() {
        open(true);
        // The media type is forced to audio so that the 5001 failure takes the fallback path.
        view.mediaType = "audio";
        PlayerEngine before = view.player;
        fail(5001);
        assertTrue(view.audioFallbackApplied);
        assertEquals("disabled", view.passthroughMode);
        // The fallback builds a new player instance.
        assertNotSame(before, view.player);
        assertEquals(1, countEvents("nativeErrorRetry"));
    }

    @Test
    public void audioTrackFailureTurnsTunnellingOff() {
        open(true);
        // Tunnelling is switched on by hand so that the 5001 failure turns it off instead of
        // falling back.
        view.tunnelingEnabled = true;
        fail(5001);
        assertTrue(view.tunnelingDisabled);
        assertFalse(view.tunnelingEnabled);
        // The disabled flag is also set on EventBridge, which is a static field.
        assertTrue(EventBridge.tunnelingDisabled);
        assertNotNull(lastEvent("tunnelingDisabledOnAudioTrackFailure"));
    }

    @Test
    public void audioTrackFailureTurnsIecOff() {
        // A second view is created with IEC passthrough output, and it becomes the current view.
        view = create(args("passthroughOutput", "iec"));
        open(true);
        assertNotNull(view.mediaSession);
        fail(5002);
        assertTrue(view.iecRetried);
        // The IEC retry drops the media session.
        assertNull(view.mediaSession);
        assertNotNull(lastEvent("iecDisabledOnAudioTrackFailure"));
    }

    @Test
    public void audioTrackFailureForcesStereo() {
        open(true);
        // With neither tunnelling nor IEC set, a 5002 failure latches stereo downmix.
        fail(5002);
        assertTrue(view.forceDownmix);
        assertTrue(view.downmixEnabled);
        assertEquals(2, ((MixingMatrix) view.channelMixer.matrices.get(6)).outputChannelCount);
        assertNotNull(lastEvent("stereoDownmixLatched"));
        // resetStereoDownmix is static and takes the view, and it clears the latch.
        VideoPlayerView.resetStereoDownmix(view);
        assertFalse(view.forceDownmix);
    }

    @Test
    public void refusedSourceIsReportedWithItsStatus() {
        open(true);
        // Code 2004 with an HttpResponseException as its cause carries the 401 status into the
        // error event.
        view.playerListener.onPlayerError(new PlaybackException("refused", new HttpResponseException(401), 2004));
        settle(100);
        assertEquals("source_refused", lastEvent("playerError").get("kind"));
        assertEquals(401, lastEvent("error").get("httpStatus"));
        // A refused source is not retried.
        assertEquals(0, countEvents("nativeErrorRetry"));
    }

    @Test
    public void frameRateMatchingStartWaitsForTheTracks() {
        view = create(args("frameRateSwitchingBehavior", "scaleondevice"));
        // send is used without settle, so the startup state is seen before the loopers run.
        send("moonfin_native_video/" + viewId, "loadSource", args("url", HLS, "autoPlay", true));
        StartupState state = (StartupState) view.startupController.stateMachine;
        assertEquals(StartupPhase.WAITING, state.phase);
        assertNotNull(view.startupWatchdog);
        // Three seconds of looper time let startup return to IDLE, with the watchdog cleared and
        // playback started.
        settle(3000);
        assertEquals(StartupPhase.IDLE, state.phase);
        assertNull(view.startupWatchdog);
        assertEquals(Boolean.TRUE, info().get("playWhenReady"));

        // A video after the stream is matched to its own frame rate, not to the stream's.
        call("loadSource", args("url", "file:///movies/film.mp4", "videoFrameRate", 50.0, "autoPlay", true));
        // The frame rate is sent as the Double 50.0 and reported as the Float 50f.
        assertEquals(50f, lastEvent("frameRateMatch").get("frameRate"));
    }

    @Test
    public void startupWatchdogStartsALoadWithoutTracks() throws Exception {
        // An empty temporary file gives the load no tracks to report.
        File plain = File.createTempFile("stream", ".ts");
        view = create(args("frameRateSwitchingBehavior", "scaleondevice"));
        call("loadSource", args("url", plain.toURI().toString(), "isLive", true, "autoPlay", true));
        // After five seconds, startup is still waiting and playback has not begun.
        settle(5000);
        assertTrue(view.startupController.isWaiting());
        assertEquals(Boolean.FALSE, info().get("playWhenReady"));
        // By eleven seconds in total, the watchdog has started playback without any tracks.
        settle(6000);
        assertFalse(view.startupController.isWaiting());
        assertEquals(Boolean.TRUE, info().get("playWhenReady"));
    }

    private int countEvents(String name) {
        // Counts every event of that name since start, unlike lastEvent.
        int count = 0;
        for (Map event : events) {
            if (name.equals(event.get("event"))) {
                count++;
            }
        }
        return count;
    }
}
