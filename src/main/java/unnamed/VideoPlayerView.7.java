package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class VideoPlayerView implements PlatformView, MethodChannel.MethodCallHandler {
    public boolean resumeAfterSwitch;
    public AudioDropTask audioDropController;
    public Integer originalModeId;
    public DisplayChangeListener displayListener;
    public PlayerSession player;
    public Integer preferredDisplayModeId;
    public DisplayEventReceiver displayReceiver;
    public ModeSwitchTask scheduledSwitch;
    public DisplayModeInfo fallbackMode;
    public boolean modeSwitchApplied;
    public Float frameRateOverride;
    public boolean isSurfaceAttached;
    public int videoWidth;
    public int videoHeight;
    public Runnable pendingRunnable;
    public PlaybackEventSink eventSink;
    public MediaSourceProvider mediaSourceProvider;
    public FrameRateTask pendingFrameRateTask;
    public b61 trackSelector;
    public SubtitleSyncTimeout subtitleSyncTimeout;
    public volatile SubtitleSyncState pendingSubtitleSync;
    public String cachedTag;
    public String drmLicenseUrl;
    public String subtitleCodec;
    public boolean isSubtitleVisible;
    public Integer frameCount;
    public Integer maxVideoHeight;
    public Boolean closedCaptionEnabled;
    public Boolean forcedSubtitles;
    public byte[] drmKeyBytes;
    public boolean retryToken;
    public int defaultWidth;
    public int defaultHeight;
    public boolean autoRetry;
    public boolean isReleased;
    public Float requestedFrameRate;
    public ArrayList pendingEvents;
    public boolean isDisposed;
    public Map arguments;
    public long lastPositionMs;
    public long switchStartMs;
    public int activeAudioSessionId;
    public final Context context;
    public final String channelName;
    public final Handler mainHandler;
    public final boolean isLiveStream;
    public View playerView;
    public final boolean isTextureMode;
    public String frameRateSwitchingBehavior;
    public Set passthroughCodecs;
    public final SubtitleStyle secondarySubtitleStyle;
    public final FrameRateController frameRateHolder;
    public final SurfaceBinder surfaceBinder;
    public final SignalHistory frameRateTracker;
    public final PlaybackScope coroutineScope;
    public SubtitleStyleState subtitleStyleState;
    public ScaleMode scaleMode;
    public boolean fontSizeApplied;
    public final HashMap fontCache;
    public jd1 mediaPlayer;

    public final void applyResizeMode(Object rawArgs) {
        Map args = rawArgs instanceof Map ? (Map) rawArgs : null;
        Object modeValue = args != null ? args.get("mode") : null;
        ScaleMode targetMode = null;

        if (modeValue != null) {
            String findName = modeValue.toString();

            Iterator<ScaleMode> iterator = ScaleMode.entries.iterator();
            while (iterator.hasNext()) {
                ScaleMode mode = iterator.next();
                if (mode.key.equals(findName)) {
                    targetMode = mode;
                    break;
                }
            }
        }
        // A missing or unknown mode key falls back to FIT.
        if (targetMode == null) {
            targetMode = ScaleMode.FIT;
        }

        // Mode hasn't changed: nothing to do.
        if (scaleMode == targetMode) {
            return;
        }

        scaleMode = targetMode;
        updateVideoLayout();
    }

    public final boolean isPreviewOnly(Object rawArgs) {
        Map args = rawArgs instanceof Map ? (Map) rawArgs : null;
        Object valueObj = args != null ? (Object) args.get("previewOnly") : null;
        // Only a real Boolean true counts, so a string "true" does not. A disposed view always
        // reports false.
        Boolean parsed = valueObj instanceof Boolean ? (Boolean) valueObj : null;

        boolean disposed = isDisposed;
        return parsed != null && parsed && !disposed;
    }

    public final void cancelDeferredSwitch() {
        SubtitleSyncTimeout timeout = this.subtitleSyncTimeout;
        if (timeout != null) {
            mainHandler.removeCallbacks(timeout);
        }
        this.subtitleSyncTimeout = null;

        // The pending sync is taken and cleared before any checks, so it is consumed once even
        // when the method returns early.
        SubtitleSyncState pendingSync = this.pendingSubtitleSync;
        this.pendingSubtitleSync = null;
        if (pendingSync != null && pendingSync.active) {
            // No selector change is made once retryToken is set or the player is released.
            if (this.retryToken || this.isReleased) return;
            b61 selector = this.trackSelector;
            if (selector == null) {
                ea2.e0("trackSelector");
                throw null;
            }
            if (selector.f) {
                selector.f = false;
                td1 listener = selector.a;
                if (listener != null) {
                    listener.x.g(10);
                }
            }

            selector = this.trackSelector;
            if (selector == null) {
                ea2.e0("trackSelector");
                throw null;
            }
            fx0 params = selector.i();
            ex0 builder = new ex0(params);
            // The flag passed here is true exactly when subtitles are hidden.
            builder.l(3, !this.isSubtitleVisible);
            fx0 newParams = new fx0(builder);
            selector.c.h(newParams);
        }
    }

    /**
     * Callbacks are removed from the handler before their fields are cleared, so no posted task
     * runs after the reset. Every piece of switching state returns to idle and the scope is
     * cancelled.
     */
    public final void resetModeSwitching() {
        AudioDropTask dropTask = this.audioDropController;
        Handler handler = this.mainHandler;
        if (dropTask != null) {
            handler.removeCallbacks(dropTask);
        }
        this.audioDropController = null;

        FrameRateController controller = this.frameRateHolder;
        controller.pendingSwitch = null;
        unregisterDisplayListeners();
        controller.pendingSwitch = null;

        controller.switching = false;

        SwitchState state = (SwitchState) controller.state;
        state.phase = SwitchPhase.IDLE;
        state.target = null;
        state.waiting = false;

        ((SwitchTimer) controller.timer).reset();
        ((ModeHistory) controller.history).lastMode = null;

        controller.lastRequest = null;
        controller.enabled = false;
        this.player = null;
        this.isSurfaceAttached = false;
        SignalHistory history = this.frameRateTracker;
        history.enabled = false;
        history.lastValue = null;
        history.disabled = false;
        history.reset();
        this.coroutineScope.cancel();
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        this.pendingRunnable = null;
        this.eventSink = null;
    }

    public final void pausePlayback() {
        jd1 player = this.mediaPlayer;
        boolean playWhenReady = player.o();
        FrameRateController controller = this.frameRateHolder;

        // The state is remembered only when the player was playing, so a later resume never starts
        // a paused player.
        if (!playWhenReady) {
            return;
        }

        controller.rememberPlayback(player);
        this.mediaPlayer.S(false);
    }

    public final void cancelPendingFrameRate() {
        FrameRateTask pendingTask = this.pendingFrameRateTask;
        if (pendingTask != null) {
            mainHandler.removeCallbacks(pendingTask);
        }
        this.pendingFrameRateTask = null;
    }

    public final void setRefreshRate(float measuredHz, boolean canModifyStream) {
        // Only the main player drives the system refresh rate.
        if (!channelName.equals("main")) return;

        float[] validRates = RefreshRates.standardRates;
        float snapped = measuredHz;
        float minDiff = Float.MAX_VALUE;
        // Only the first 8 entries of standardRates are scanned, so that array must hold at least
        // 8. The first closest rate wins ties.
        for (int i = 0; i < 8; i++) {
            float rate = validRates[i];
            float diff = Math.abs(rate - measuredHz);
            if (diff < minDiff) {
                minDiff = diff;
                snapped = rate;
            }
        }
        // The snap applies within 0.08 Hz. A listed rate 0.03 Hz away replaces the measured value,
        // while a 0.1 Hz gap keeps the measured value.
        boolean closeEnough = minDiff <= 0.08f;
        measuredHz = closeEnough ? snapped : measuredHz;

        this.frameRateOverride = Float.valueOf(measuredHz);
        if (!isScaleOnDeviceOrTv()) {
            // Switching disabled: leave the display alone and only report.
            resetSurfaceFrameRate();
            setFullscreen(false);
            reportFrameRate(this, measuredHz, null, null, false, null, null, null, 0x70);
            return;
        }

        // Surface.setFrameRate exists from API 30, and API 31 adds the change-strategy argument.
        // Any failure is swallowed so the window-mode path still runs.
        if (Build.VERSION.SDK_INT >= 30) {
            SurfaceView target = this.playerView instanceof SurfaceView ? (SurfaceView) this.playerView : null;
            if (target != null) {
                Surface surface = target.getHolder().getSurface();
                if (surface != null && surface.isValid()) {
                    try {
                        if (Build.VERSION.SDK_INT >= 31) {
                            surface.setFrameRate(measuredHz, 1, 1);
                        } else {
                            surface.setFrameRate(measuredHz, 1);
                        }
                    } catch (Throwable th) {
                    }
                }
            }
        }

        Activity activity = getActivity();
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;

        Display display = activity.getWindowManager().getDefaultDisplay();
        if (display == null) return;

        // Capture original mode for restoration
        if (this.originalModeId == null) {
            // Set once, so later calls keep the window's value from before the first switch.
            this.originalModeId = Integer.valueOf(window.getAttributes().preferredDisplayModeId);
        }

        // Capture fallback mode (current physical mode)
        if (this.preferredDisplayModeId == null) {
            // Captured only before the first switch is requested. After that, getMode() would
            // return the switched mode rather than the original.
            Display.Mode mode = display.getMode();
            this.fallbackMode = createDisplayModeInfo(mode);
        }

        Display.Mode targetMode = findBestDisplayMode(display, measuredHz);

        if (targetMode == null) {
            // No suitable mode: restore the previous one
            boolean needReset = this.preferredDisplayModeId != null;
            boolean alreadyAtCurrent = this.fallbackMode == null || this.fallbackMode.modeId == display.getMode().getModeId();
            // A switch is reset only if a mode was requested and the display is away from the
            // fallback. It must also be that no switch was applied yet, or the caller allows
            // changing the stream.
            if (needReset && !alreadyAtCurrent && (!this.modeSwitchApplied || canModifyStream)) {
                setFullscreen(false);
            }
            List supportedModes;
            Display.Mode[] supportedModesArray = display.getSupportedModes();
            if (supportedModesArray == null) {
                supportedModes = b91.q;
            } else {
                ArrayList modeNames = new ArrayList<>(supportedModesArray.length);
                for (Display.Mode mode2 : supportedModesArray) {
                    modeNames.add(String.format(Locale.US, "%dx%d@%.3f", Arrays.copyOf(new Object[]{Integer.valueOf(mode2.getPhysicalWidth()), Integer.valueOf(mode2.getPhysicalHeight()), Float.valueOf(mode2.getRefreshRate())}, 3)));
                }
                supportedModes = modeNames;
            }
            reportFrameRate(this, measuredHz, null, null, true, null, null, supportedModes, 0x30);
            return;
        }

        int targetModeId = targetMode.getModeId();

        // Only touch the window when the mode isn't requested yet
        if (window.getAttributes().preferredDisplayModeId != targetModeId
                && (this.preferredDisplayModeId == null || this.preferredDisplayModeId.intValue() != targetModeId)) {
            // The start time and play state are recorded only when the physical mode will really
            // change. The window is written only if the mode is neither already set nor already
            // requested, which avoids redundant setAttributes calls.
            if (display.getMode().getModeId() != targetModeId) {
                this.switchStartMs = SystemClock.elapsedRealtime();
                this.resumeAfterSwitch = this.mediaPlayer.o();
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.preferredDisplayModeId = targetModeId;
            window.setAttributes(params);
        }

        this.preferredDisplayModeId = Integer.valueOf(targetModeId);
        this.modeSwitchApplied = true;
        reportFrameRate(this, measuredHz, Float.valueOf(targetMode.getRefreshRate()), Integer.valueOf(targetModeId), true, Integer.valueOf(targetMode.getPhysicalWidth()), Integer.valueOf(targetMode.getPhysicalHeight()), null, 0x40);
    }

    /**
     * Picks a supported mode whose size fits and whose rate is compatible with frameRate. It
     * returns null when the display reports no modes or nothing qualifies.
     */
    public final Display.Mode findBestDisplayMode(Display display, float frameRate) {
        Integer zero = 0;
        Display.Mode[] supportedModes = display.getSupportedModes();
        if (supportedModes != null) {
            ArrayList<DisplayModeInfo> allModes = new ArrayList<>(supportedModes.length);
            for (Display.Mode mode : supportedModes) {
                allModes.add(createDisplayModeInfo(mode));
            }

            // Reference size: the fallback mode once a switch was requested, else the current mode
            DisplayModeInfo reference = fallbackMode;
            DisplayModeInfo currentAtStart = createDisplayModeInfo(display.getMode());
            if (preferredDisplayModeId == null || reference == null) {
                reference = currentAtStart;
            }
            int referenceHeight = reference.height;
            int referenceWidth = reference.width;
            boolean scaleOnTv = ea2.g(frameRateSwitchingBehavior, "scaleontv");
            int targetWidth = videoWidth;
            // A missing video size (0 or less) falls back to the configured default size.
            if (targetWidth <= 0) {
                targetWidth = defaultWidth;
            }
            int targetHeight = videoHeight;
            if (targetHeight <= 0) {
                targetHeight = defaultHeight;
            }

            DisplayModeInfo current = createDisplayModeInfo(display.getMode());
            int currentHeight = current.height;
            int currentWidth = current.width;
            float currentRate = current.refreshRate;
            // With "scaleontv" and a known size, any mode at least 1280x720 and at least the video
            // size fits. For example, 3840x2160 fits a 1920x1080 video. Otherwise only the
            // reference size fits.
            boolean currentSizeFits = scaleOnTv && targetWidth > 0 && targetHeight > 0
                    ? currentWidth >= 1280 && currentHeight >= 720 && currentWidth >= targetWidth && currentHeight >= targetHeight
                    : currentWidth == referenceWidth && currentHeight == referenceHeight;
            boolean currentFits = currentSizeFits && RefreshRates.isCompatible(currentRate, frameRate);
            boolean preferTargetWidth = scaleOnTv && targetWidth > 0;

            ArrayList<DisplayModeInfo> matching = new ArrayList<>();
            for (DisplayModeInfo info : allModes) {
                boolean sizeFits = (info.width == referenceWidth && info.height == referenceHeight)
                        || (scaleOnTv && info.width >= 1280 && info.height >= 720
                        && info.width >= targetWidth && info.height >= targetHeight);
                if (sizeFits && RefreshRates.isCompatible(info.refreshRate, frameRate)) {
                    matching.add(info);
                }
            }

            ArrayList<DisplayModeInfo> exact = new ArrayList<>();
            for (DisplayModeInfo info : matching) {
                if (RefreshRates.isExactMatch(info.refreshRate, frameRate)) {
                    exact.add(info);
                }
            }

            boolean stayOnCurrent = false;
            if (currentFits) {
                boolean keepCurrent = true;
                if (preferTargetWidth) {
                    // Leave the current mode only for one closer to the target width
                    for (DisplayModeInfo info : exact) {
                        if (Math.abs(info.width - targetWidth) < Math.abs(currentWidth - targetWidth)) {
                            keepCurrent = false;
                            break;
                        }
                    }
                }
                boolean currentExact = RefreshRates.isExactMatch(currentRate, frameRate);
                // The current mode is kept if its rate is an exact match or no exact candidate
                // exists. With a target width, it is also kept only if no exact mode is closer to
                // that width.
                stayOnCurrent = keepCurrent && (currentExact || exact.isEmpty());
            }

            DisplayModeInfo selected = current;
            if (!stayOnCurrent) {
                // Exact-rate modes are preferred, and only merely compatible ones are used when
                // none is exact.
                ArrayList<DisplayModeInfo> pool = !exact.isEmpty() ? exact : matching;
                RefreshRateComparator comparator = new RefreshRateComparator(frameRate, 0);
                Iterator<DisplayModeInfo> iterator = pool.iterator();
                DisplayModeInfo best = null;
                if (iterator.hasNext()) {
                    best = iterator.next();
                    while (iterator.hasNext()) {
                        DisplayModeInfo next = iterator.next();
                        // A positive result means next ranks higher and replaces best. Each
                        // tie-breaker below runs only while the previous one tied.
                        int compare = comparator.compare(best, next);
                        if (compare == 0) {
                            Integer bestDistance = preferTargetWidth ? Integer.valueOf(Math.abs(best.width - targetWidth)) : zero;
                            Integer nextDistance = preferTargetWidth ? Integer.valueOf(Math.abs(next.width - targetWidth)) : zero;
                            compare = bestDistance.compareTo(nextDistance);
                        }
                        if (compare == 0) {
                            // Without a target width, modes keeping the current size come first
                            boolean bestKeepsSize = best.width == currentWidth && best.height == currentHeight;
                            boolean nextKeepsSize = next.width == currentWidth && next.height == currentHeight;
                            Integer bestPenalty = !preferTargetWidth && !bestKeepsSize ? Integer.valueOf(1) : zero;
                            Integer nextPenalty = !preferTargetWidth && !nextKeepsSize ? Integer.valueOf(1) : zero;
                            compare = bestPenalty.compareTo(nextPenalty);
                        }
                        if (compare == 0) {
                            // Closer to a whole multiple of the frame rate wins
                            float bestRatio = best.refreshRate / frameRate;
                            Float bestError = Math.abs(bestRatio - fs2.a0(bestRatio));
                            float nextRatio = next.refreshRate / frameRate;
                            compare = bestError.compareTo(Float.valueOf(Math.abs(nextRatio - fs2.a0(nextRatio))));
                        }
                        if (compare == 0) {
                            // Final tie-break: the higher refresh rate wins.
                            compare = Float.valueOf(next.refreshRate).compareTo(Float.valueOf(best.refreshRate));
                        }
                        if (compare > 0) {
                            best = next;
                        }
                    }
                }
                selected = best;
            }

            // The chosen info is mapped back to the platform Display.Mode by mode id.
            if (selected != null) {
                for (Display.Mode mode : supportedModes) {
                    if (mode.getModeId() == selected.modeId) {
                        return mode;
                    }
                }
            }
        }
        return null;
    }

    public final void unregisterDisplayListeners() {
        ModeSwitchTask switchTask = scheduledSwitch;
        if (switchTask != null) {
            mainHandler.removeCallbacks(switchTask);
        }
        scheduledSwitch = null;
        DisplayChangeListener listener = displayListener;
        Context context = this.context;
        if (listener != null) {
            DisplayManager displayManager = context.getSystemService(DisplayManager.class);
            if (displayManager != null) {
                displayManager.unregisterDisplayListener(listener);
            }
        }
        displayListener = null;
        DisplayEventReceiver receiver = displayReceiver;
        if (receiver != null) {
            // unregisterReceiver throws if the receiver is not registered, so that case is ignored
            // here.
            try {
                context.unregisterReceiver(receiver);
            } catch (Throwable e) {
            }
        }
        displayReceiver = null;
    }

    /**
     * Posts a mode switch only when the controller accepts the request and has a pending switch.
     * Otherwise nothing is scheduled.
     */
    public final void scheduleDelayedSwitch(int targetModeId, long calculatedDelayMs) {
        FrameRateController controller = this.frameRateHolder;
        if (controller.requestSwitch(targetModeId, calculatedDelayMs)) {
            PendingSwitch pendingSwitch = (PendingSwitch) controller.pendingSwitch;
            if (pendingSwitch != null) {
                SwitchTiming timing = pendingSwitch.timing;

                // Any earlier task is removed first, so only one scheduled switch is ever pending
                // on the handler.
                ModeSwitchTask previousTask = this.scheduledSwitch;
                Handler handler = this.mainHandler;
                if (previousTask != null) {
                    handler.removeCallbacks(previousTask);
                }
                ModeSwitchTask switchTask = new ModeSwitchTask(this, targetModeId, calculatedDelayMs, 2);
                this.scheduledSwitch = switchTask;

                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The delay counts down to the deadline on the elapsedRealtime clock and is
                // clamped at 0, so a past deadline posts the task at once.
                long delay = timing.deadlineMs - elapsedRealtime;
                if (delay < 0) {
                    delay = 0;
                }

                // Immediate timing keeps the full time left to the deadline. Otherwise the short
                // delay or the max delay caps it.
                if (!timing.immediate) {
                    if (timing.useShortDelay) {
                        delay = Math.min(timing.shortDelayMs, delay);
                    } else {
                        long capped = Math.min(timing.maxDelayMs, delay);
                        if (timing.holdAfterStart && !timing.released) {
                            // Worked example: deadline 500 ms away, max delay 200 ms, start 1000
                            // ms ago. That gives max(200, 3000 - 1000 = 2000) = 2000, then
                            // min(2000, 500) = 500. The hold can push the switch to at least 3 s
                            // after start, but never past the deadline.
                            delay = Math.min(Math.max(capped, (timing.startMs + 3000) - elapsedRealtime), delay);
                        } else {
                            delay = capped;
                        }
                    }
                }

                handler.postDelayed(switchTask, delay);
            }
        }
    }
}
