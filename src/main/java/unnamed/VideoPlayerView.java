package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Many collaborators are assigned after construction. Methods that need them throw through
 * Checks.throwUninitialized when one is still null.
 */
public final class VideoPlayerView implements PlatformView, MethodChannel.MethodCallHandler {
    public boolean resumeAfterSettle;
    public FrameRateSettings frameRateSettings;
    public long playbackStartMs;
    public ModeSnapshot fallbackMode;
    public boolean surfaceReady;
    public long lastEventTimeMs;
    public boolean awaitingSettle;
    public boolean isPrepared;
    public int defaultHeight;
    public Runnable pendingRunnable;
    public FrameRateRequest frameRateRequest;
    public Float frameRateOverride;
    public Long lastPosition;
    public DataSourceFactory bootDataSourceFactory;
    public PlayerSourceFactory bootMediaSourceFactory;
    public VideoExtractorsFactory bootVideoExtractorsFactory;
    public AssParserFactory assParserFactory;
    public InkSubtitleView inkView;
    public boolean hasStarted;
    public TrackSelectorHandle trackSelector;
    public String subtitleCodec;
    public boolean isExternalSubtitle;
    public boolean isBitmapSubtitle;
    public String lastKey;
    public boolean isSubtitleVisible;
    public Integer maxVideoHeight;
    public Integer frameCount;
    public String pendingLanguage;
    public EdgeStyle overlayStyle;
    public boolean isLive;
    public Boolean closedCaptionEnabled;
    public Boolean forcedSubtitles;
    public byte[] drmKeyBytes;
    public String externalSubtitleUrlValue;
    public boolean released;
    public Integer audioTrackIndex;
    public boolean backgroundAllowed;
    public boolean firstFrameRendered;
    public int activeAudioSessionId;
    public boolean downmixEnabled;
    public boolean isReleased;
    public Float defaultVolume;
    public boolean frameRateSet;
    public String audioLanguage;
    public boolean useResolvedFrameRate;
    public Map arguments;
    public long bufferStartMs;
    public long lastPositionMs;
    public int subtitleSessionId;
    public final int viewId;
    public final String channelName;
    public final Handler mainHandler;
    public final boolean isTextureMode;
    public View playerView;
    public final PlayerListener playerListener;
    public final View overlayView;
    public final View secondaryOverlayView;
    public final CaptionLayout captionLayout;
    public final SurfaceController surfaceController;
    public Set passthroughCodecs;
    public final SessionIds sessionIds;
    public final SessionHolder sessionHolder;
    public final SignalHistory frameRateTracker;
    public final TimelineScratch timelineScratch;
    public float subtitleFontScale;
    public StateBridge stateBridge;
    public EventBridge eventBridge;
    public float playbackSpeed;
    public String mediaKind;
    public boolean applyEmbeddedStyles;
    public boolean applyEmbeddedFontSizes;
    public final HashMap fontCache;
    public MediaPlayer player;
    public final SubtitleOverlay secondarySubtitleOverlay;
    public List subtitleCues;

    /**
     * A null map or missing keys fall back to defaults. Colors, weight, typeface and edge style
     * are reapplied on every call. Font size, vertical offset and the two embedded flags change
     * only when present and keep earlier values otherwise.
     */
    public final void applyTextStyle(Map styleMap) {
        Typeface typeface = Typeface.DEFAULT;

        Object obj = styleMap != null ? styleMap.get("textColor") : null;
        Number number = obj instanceof Number ? (Number) obj : null;
        int intValue = number != null ? number.intValue() : -1;
        Object obj2 = styleMap != null ? styleMap.get("backgroundColor") : null;
        Number number2 = obj2 instanceof Number ? (Number) obj2 : null;
        int intValue2 = number2 != null ? number2.intValue() : 0;
        Object obj3 = styleMap != null ? styleMap.get("strokeColor") : null;
        Number number3 = obj3 instanceof Number ? (Number) obj3 : null;
        int intValue3 = number3 != null ? number3.intValue() : 0;
        Object obj4 = styleMap != null ? styleMap.get("fontSize") : null;
        Number number4 = obj4 instanceof Number ? (Number) obj4 : null;
        Float floatOrNull2 = number4 != null ? Float.valueOf(number4.floatValue()) : null;
        Object obj5 = styleMap != null ? styleMap.get("fontWeight") : null;
        Number number5 = obj5 instanceof Number ? (Number) obj5 : null;
        int intValue4 = number5 != null ? number5.intValue() : 400;
        Object obj6 = styleMap != null ? styleMap.get("bold") : null;
        Boolean bool = obj6 instanceof Boolean ? (Boolean) obj6 : null;
        // An explicit bold flag wins. Without it, weights of 600 and above count as bold, so the
        // default weight of 400 does not.
        boolean booleanValue = bool != null ? bool.booleanValue() : intValue4 >= 600;
        Object obj7 = styleMap != null ? styleMap.get("verticalOffset") : null;
        Number number6 = obj7 instanceof Number ? (Number) obj7 : null;
        Float floatOrNull3 = number6 != null ? Float.valueOf(number6.floatValue()) : null;
        Object obj8 = styleMap != null ? styleMap.get("applyEmbeddedStyles") : null;
        Boolean bool2 = obj8 instanceof Boolean ? (Boolean) obj8 : null;
        Object obj9 = styleMap != null ? styleMap.get("applyEmbeddedFontSizes") : null;
        Boolean bool3 = obj9 instanceof Boolean ? (Boolean) obj9 : null;
        Object obj10 = styleMap != null ? styleMap.get("strokeScale") : null;
        Number number7 = obj10 instanceof Number ? (Number) obj10 : null;
        float floatValue = number7 != null ? number7.floatValue() : 1.0f;
        Object obj11 = styleMap != null ? styleMap.get("shadowColor") : null;
        Number number8 = obj11 instanceof Number ? (Number) obj11 : null;
        int intValue5 = number8 != null ? number8.intValue() : 0;
        Object obj12 = styleMap != null ? styleMap.get("shadowOffset") : null;
        Number number9 = obj12 instanceof Number ? (Number) obj12 : null;
        float floatValue2 = number9 != null ? number9.floatValue() : 0.0f;
        Object obj13 = styleMap != null ? styleMap.get("shadowBlur") : null;
        Number number10 = obj13 instanceof Number ? (Number) obj13 : null;
        float floatValue3 = number10 != null ? number10.floatValue() : 0.0f;
        // Only one font path is read: boldFontPath when bold, otherwise fontPath.
        String key = booleanValue ? "boldFontPath" : "fontPath";
        Object obj14 = styleMap != null ? styleMap.get(key) : null;
        String str = obj14 instanceof String ? (String) obj14 : null;
        // Edge type 1 (outline) whenever a stroke color is set
        int edgeType = intValue3 != 0 ? 1 : 0;
        // Absent flags keep their previous value rather than resetting.
        if (bool2 != null) {
            this.applyEmbeddedStyles = bool2.booleanValue();
        }
        if (bool3 != null) {
            this.applyEmbeddedFontSizes = bool3.booleanValue();
        }
        // Runs after both embedded flags are assigned, so it sees this call's values.
        updateSubtitleRendererMode();
        Typeface typefaceJ = null;
        if (str != null && str.length() != 0) {
            HashMap hashMap = this.fontCache;
            typefaceJ = (Typeface) hashMap.get(str);
            // A failed load is cached as null, which reads back as a miss, so the same path is
            // loaded and logged again on every call.
            if (typefaceJ == null) {
                try {
                    typefaceJ = Typeface.createFromFile(new File(str));
                } catch (RuntimeException e) {
                    Log.w("MoonfinSubtitles", "Subtitle font failed to load: " + str, e);
                }
                hashMap.put(str, typefaceJ);
            }
        }
        if (typefaceJ == null) {
            typefaceJ = booleanValue ? Typeface.create(typeface, 1) : typeface;
        }
        boolean z = edgeType == 1;
        // An edge style is built only when there is an outline with strokeScale above 1, or when a
        // shadow color is set. Otherwise overlayStyle becomes null, dropping any style from an
        // earlier call. With a stroke color set, scale 1.0 and no shadow, the result is null.
        EdgeStyle edgeStyle = (z && floatValue > 1.0f) || intValue5 != 0
                ? new EdgeStyle(floatValue, z, intValue5, floatValue2, floatValue3)
                : null;
        this.overlayStyle = edgeStyle;
        TextStyle textStyle = new TextStyle(intValue, intValue2, 0, edgeType, intValue3, typefaceJ);
        CaptionLayout captionLayout = this.captionLayout;
        captionLayout.setStyle(textStyle);

        if (floatOrNull2 != null) {
            // Font size 24 maps to 6% of the view height, never below 1%
            float fraction = floatOrNull2.floatValue() / 24.0f * 0.06f;
            // For example, fontSize 3 gives 0.0075, which is raised to the 0.01 floor, and
            // fontSize 48 gives 0.12.
            captionLayout.setFractionalTextSize(fraction < 0.01f ? 0.01f : fraction);
            // The ink view uses a base of 20 rather than 24, so fontSize 24 gives a scale of 1.2.
            this.subtitleFontScale = floatOrNull2.floatValue() / 20.0f;
            InkSubtitleView subtitleView = this.inkView;
            if (subtitleView != null) {
                subtitleView.setFontScale(this.subtitleFontScale);
            }
        }
        if (floatOrNull3 != null) {
            // The offset fraction is clamped to the range 0 to 0.95; the same clamp is applied to
            // the secondary overlay below.
            captionLayout.setBottomPaddingFraction(ArrayOps.clamp(floatOrNull3.floatValue(), 0.0f, 0.95f));
        }

        // The caption layout is already restyled by this point. If the secondary overlay is still
        // uninitialized, the call throws after that partial update.
        SubtitleOverlay subtitleOverlay = this.secondarySubtitleOverlay;
        if (subtitleOverlay == null) {
            Checks.throwUninitialized("secondarySubtitleOverlay");
            throw null;
        }
        // The overlay receives the stored fields, so the embedded flags and edge style reflect
        // earlier calls when this map omitted them.
        boolean z2 = this.applyEmbeddedStyles;
        boolean z3 = this.applyEmbeddedFontSizes;
        EdgeStyle edgeStyle2 = this.overlayStyle;

        subtitleOverlay.captionView.setApplyEmbeddedStyles(z2);
        subtitleOverlay.embeddedStyles = z2;
        subtitleOverlay.embeddedFontSizes = z3;
        subtitleOverlay.primaryColor = intValue;
        subtitleOverlay.backgroundColor = intValue2;
        subtitleOverlay.strokeColor = intValue3;
        if (floatOrNull2 != null) {
            subtitleOverlay.fontSize = floatOrNull2.floatValue();
        }
        subtitleOverlay.fontWeight = intValue4;
        subtitleOverlay.typeface = typefaceJ;
        subtitleOverlay.overlayStyle = edgeStyle2;
        if (floatOrNull3 != null) {
            subtitleOverlay.bottomPadding = ArrayOps.clamp(floatOrNull3.floatValue(), 0.0f, 0.95f);
        }
        // The style is applied before the refresh so the redrawn cues use it.
        subtitleOverlay.applyStyle();
        subtitleOverlay.refresh();
    }

    /**
     * The listener is detached before the view is removed and released, so no change callback
     * reaches this class during teardown. With no ink view, the method only resets cues and
     * refreshes.
     */
    public final void clearInkOverlay() {
        InkSubtitleView subtitleView = this.inkView;
        if (subtitleView != null) {
            subtitleView.setOnInkChanged(null);
            this.captionLayout.removeView(subtitleView);
            subtitleView.destroyed = true;
            subtitleView.release();
        }
        this.inkView = null;
        // Cues are reset to an empty list rather than null.
        this.subtitleCues = EmptyItems.INSTANCE;
        // Unlike applyTextStyle, this tolerates an uninitialized secondary overlay and just skips
        // the refresh.
        if (this.secondarySubtitleOverlay != null) {
            updateSecondarySubtitleOverlay();
        }
    }

    /**
     * Only measured or header-derived rates are matched; any other source clears the history and
     * reschedules. A null rate returns without rescheduling. The rest runs only on the "main"
     * channel when isScaleOnDeviceOrTv holds.
     */
    public final void matchRefreshRate(int i, FrameInfo info) {
        boolean z;
        SignalSource rateSource = info.rateSource;
        SignalSource measured = SignalSource.MEASURED;
        SignalHistory signalHistory = this.frameRateTracker;
        if (rateSource != measured && rateSource != SignalSource.HEADER) {
            signalHistory.reset();
            scheduleDelayedAction(i);
            return;
        }
        Float f = info.rate;
        if (f == null) {
            return;
        }
        float fFloatValue = f;
        if (this.channelName.equals("main") && isScaleOnDeviceOrTv()) {
            SignalFrame signal = FrameSignals.toSignal(info, this.frameRateSettings);
            boolean z2 = this.useResolvedFrameRate;
            SessionHolder sessionHolder = this.sessionHolder;
            if (z2) {
                SignalFrame resolved = ((FrameRateResolver) sessionHolder.resolver).resolve(signal);
                if (resolved != null) {
                    long jElapsedRealtime = SystemClock.elapsedRealtime();
                    PlaybackPosition position = buildPlaybackPosition(i);
                    this.frameRateTracker.update(jElapsedRealtime, position, signal, true, null);

                    Handler handler = FrameRateTasks.handler;
                    // The offset is the time since playback start. A start at 10,000 ms and a
                    // current time of 12,500 ms give 2,500 ms.
                    long j = jElapsedRealtime - this.playbackStartMs;
                    FrameRateTasks.post(FrameRateResolver.withOffset(resolved, j));
                    scheduleDelayedAction(i);
                    return;
                }
            }
            // If the activity, window manager or display is unavailable, nothing is recorded and
            // no delayed action is scheduled.
            Activity activity = getActivity();
            if (activity != null) {
                WindowManager windowManager = activity.getWindowManager();
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        float fSnapRate = ViewUtils.snapRate(fFloatValue);
                        float refreshRate = display.getMode().getRefreshRate();
                        Display.Mode[] supportedModes = display.getSupportedModes();
                        List modeList;
                        // A null supported-mode array is passed on as an empty list.
                        if (supportedModes != null) {
                            ArrayList arrayList = new ArrayList(supportedModes.length);
                            modeList = arrayList;
                            for (Display.Mode mode : supportedModes) {
                                arrayList.add(createDisplayModeInfo(mode));
                            }
                        } else {
                            modeList = null;
                        }
                        // This is a match when the current refresh rate already supports the
                        // snapped rate. Otherwise the best mode must already be the active one,
                        // and when there is no best mode, a missing fallbackMode also counts as a
                        // match.
                        if (ViewUtils.isRateSupported(refreshRate, fSnapRate, modeList == null ? EmptyItems.INSTANCE : modeList)) {
                            z = true;
                        } else {
                            Display.Mode modeFindBestDisplayMode = findBestDisplayMode(display, fSnapRate);
                            if (modeFindBestDisplayMode != null) {
                                z = modeFindBestDisplayMode.getModeId() == display.getMode().getModeId();
                            } else {
                                ModeSnapshot modeSnapshot = this.fallbackMode;
                                z = modeSnapshot == null || modeSnapshot.modeId == display.getMode().getModeId();
                            }
                        }
                        long jElapsedRealtime2 = SystemClock.elapsedRealtime();

                        boolean frameRateChanged;
                        // The frame-rate change check runs only when the tracker is enabled and
                        // either has failed or was last seen more than 15000 ms ago. For example,
                        // lastSeen at 3,000 and now at 20,000 (a 17 s gap) triggers it, while a 10
                        // s gap does not.
                        if (!signalHistory.enabled || (!signalHistory.failed && jElapsedRealtime2 - signalHistory.lastSeen <= 15000L)) {
                            frameRateChanged = false;
                        } else {
                            FrameInfo currentFrameInfo = sessionHolder.currentFrameInfo();

                            frameRateChanged = false;
                            if (currentFrameInfo != null && MiscUtils.hasFrameRateChanged(currentFrameInfo, info)) {
                                frameRateChanged = true;
                            }
                        }

                        PlaybackPosition position2 = buildPlaybackPosition(i);
                        // The sample is marked eligible only when the display already matches and
                        // the frame rate has not changed against the session's current frame info.
                        boolean eligible = z && !frameRateChanged;
                        FrameInfo currentFrameInfo2 = sessionHolder.currentFrameInfo();
                        Float fValueOf = currentFrameInfo2 != null ? currentFrameInfo2.rate : null;
                        this.frameRateTracker.update(jElapsedRealtime2, position2, signal, eligible, fValueOf);
                        scheduleDelayedAction(i);
                    }
                }
            }
        }
    }

    /**
     * Ignored after release and for any resultId other than the current track id, so callbacks
     * from an older session do nothing.
     */
    public final void onSeekSettled(int resultId) {
        if (!this.released && !this.isReleased && resultId == this.sessionIds.trackId) {
            SettleState settleState = (SettleState) ((SessionRecord) this.sessionHolder.record).settleState;
            SettleState settleState2 = SettleState.SETTLING;
            if (settleState == settleState2) {
                // This is set before the readiness checks. If the player has no track groups yet
                // or the session record does not match, the flag stays true and the settle remains
                // outstanding.
                this.awaitingSettle = true;
                if (!this.player.getTrackGroups().groups.isEmpty()) {
                    SessionHolder sessionHolder = this.sessionHolder;
                    // Captured before the record changes state, because it decides both
                    // resumeAfterSettle and the restored play-when-ready value.
                    boolean z = ((SessionRecord) sessionHolder.record).wasPlaying;
                    if (sessionHolder.matches(resultId)) {
                        SessionRecord sessionRecord = (SessionRecord) sessionHolder.record;
                        Integer pendingTrackId = (Integer) sessionRecord.pendingTrackId;
                        // The pending id and the SETTLING state are checked again on the record
                        // itself. Moving it to RELEASED makes any repeated callback for the same
                        // id stop at the state check above.
                        if (pendingTrackId != null && pendingTrackId.intValue() == resultId && (SettleState) sessionRecord.settleState == settleState2) {
                            sessionRecord.settleState = SettleState.RELEASED;

                            this.awaitingSettle = false;
                            this.resumeAfterSettle = z;
                            TrackSelectorHandle trackSelector = this.trackSelector;
                            if (trackSelector == null) {
                                Checks.throwUninitialized("trackSelector");
                                throw null;
                            }
                            TrackParameters trackParametersI = trackSelector.getParameters();
                            TrackParametersBuilder trackParametersBuilder = new TrackParametersBuilder(trackParametersI);
                            // Only the type-1 disable flag is cleared; all other parameters are
                            // copied unchanged.
                            trackParametersBuilder.setTrackTypeDisabled(1, false);
                            TrackParameters trackParameters = new TrackParameters(trackParametersBuilder);
                            trackSelector.holder.setParameters(trackParameters);
                            MediaPlayer exoPlayer = this.player;

                            PlayerCommand playerCommand = new PlayerCommand(resultId, 2, this);
                            exoPlayer.flush();
                            exoPlayer.sendMessage(playerCommand).send();

                            setPlayWhenReady(z);
                            sendStateEvent();
                            FrameRateRequest frameRateRequest = this.frameRateRequest;
                            if (frameRateRequest != null) {
                                PlaybackParams playbackParamsBuildPlaybackParams = buildPlaybackParams(frameRateRequest);
                                FrameInfo frameInfoResolveFrameRate = MiscUtils.resolveFrameRate(playbackParamsBuildPlaybackParams);

                                // Refresh-rate matching is redone only when a frame-rate request
                                // is stored; without one, nothing is re-matched.
                                matchRefreshRate(resultId, frameInfoResolveFrameRate);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null unless all of these hold: snapshotId is the current track id, the timeline is
     * non-empty, the position is non-negative, the window and first-period indices are in range,
     * and the window's first-period offset is non-negative.
     */
    public final PlaybackPosition buildPlaybackPosition(int snapshotId) {
        if (snapshotId == this.sessionIds.trackId) {
            PlaybackTimeline currentTimeline = this.player.getTimeline();

            if (!currentTimeline.isEmpty()) {
                MediaPlayer player2 = this.player;
                PlaybackTimeline currentTimeline2 = player2.getTimeline();
                Object orObj = currentTimeline2.isEmpty() ? null : currentTimeline2.getWindow(player2.getCurrentWindowIndex(), player2.window, 0L).tag;
                TimelineTag timelineTag = orObj instanceof TimelineTag ? (TimelineTag) orObj : null;
                long currentPosition = this.player.getPosition();
                TimelineScratch scratch = this.timelineScratch;
                int windowIndex = this.player.getCurrentWindowIndex();
                PeriodInfo info = timelineTag != null ? timelineTag.info : null;
                TimelineWindow window2 = (TimelineWindow) scratch.window;
                if (!currentTimeline.isEmpty() && currentPosition >= 0L && windowIndex >= 0 && windowIndex < currentTimeline.getWindowCount()) {
                    currentTimeline.populateWindow(windowIndex, window2);
                    int firstPeriodIndex = window2.firstPeriodIndex;
                    if (firstPeriodIndex >= 0 && firstPeriodIndex < currentTimeline.getPeriodCount()) {
                        Object uid = currentTimeline.getUidOfPeriod(firstPeriodIndex);
                        long defaultPositionMs = AudioUtils.microsToMillis(window2.positionInFirstPeriodUs);
                        if (defaultPositionMs >= 0L) {
                            int cueIndex;
                            if (info != null) {
                                // Cue times are in microseconds, so the millisecond position is
                                // scaled by 1000; 2,500 ms compares as 2,500,000 µs.
                                long positionUs = 1000L * currentPosition;
                                TrackList audioCues = info.audioCues;
                                int size = audioCues.size();
                                long timeUs = Long.MIN_VALUE;
                                cueIndex = 0;
                                int i2 = 0;
                                // Latest segment or part starting at or before the current position
                                while (i2 < size) {
                                    Object next = audioCues.get(i2);
                                    i2++;
                                    CueGroup cueGroup = (CueGroup) next;
                                    long timeUs2 = cueGroup.timeUs;
                                    int index = cueGroup.index;
                                    // The >= comparison lets a later entry with an equal start
                                    // time replace an earlier one, so ties go to the last entry
                                    // scanned. Groups, their children and trailing cues all
                                    // compete for the same latest time.
                                    if (timeUs2 <= positionUs && timeUs2 >= timeUs) {
                                        cueIndex = index;
                                        timeUs = timeUs2;
                                    }
                                    TrackList children = cueGroup.children;
                                    int childCount = children.size();
                                    int i3 = 0;
                                    while (i3 < childCount) {
                                        Object next2 = children.get(i3);
                                        i3++;
                                        CueBase cueEvent = (CueEvent) next2;
                                        long timeUs3 = cueEvent.timeUs;
                                        int index3 = cueEvent.index;
                                        if (timeUs3 <= positionUs && timeUs3 >= timeUs) {
                                            timeUs = timeUs3;
                                            cueIndex = index3;
                                        }
                                    }
                                }
                                TrackList trailingCues = info.trailingCues;
                                int trailingCount = trailingCues.size();
                                int i3 = 0;
                                while (i3 < trailingCount) {
                                    Object next3 = trailingCues.get(i3);
                                    i3++;
                                    CueBase cueEvent2 = (CueEvent) next3;
                                    long timeUs4 = cueEvent2.timeUs;
                                    int index4 = cueEvent2.index;
                                    if (timeUs4 <= positionUs && timeUs4 >= timeUs) {
                                        timeUs = timeUs4;
                                        cueIndex = index4;
                                    }
                                }
                            } else {
                                cueIndex = 0;
                            }
                            // The period index is info.offset plus the chosen cue index, or just 0
                            // when there is no info. The position sum saturates: defaultPositionMs
                            // 5000 plus position 1200 gives 6200, but any sum that would pass
                            // Long.MAX_VALUE returns Long.MAX_VALUE instead of wrapping negative.
                            return new PlaybackPosition(new PeriodId((info != null ? info.offset : 0) + cueIndex, scratch.trackKind, uid),
                                    Long.MAX_VALUE - defaultPositionMs >= currentPosition ? defaultPositionMs + currentPosition : Long.MAX_VALUE);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Does nothing until arguments exists. Pairs go into a new LinkedHashMap that replaces the old
     * one, so the previous map object is never modified. Insertion order is kept, and a later pair
     * with the same key overwrites an earlier one. Keys must be Strings or the cast throws.
     */
    public final void putParams(Pair2... pairs) {
        Map params = this.arguments;
        if (params == null) {
            return;
        }
        Map params2 = new LinkedHashMap<>(params);

        for (int i = 0; i < pairs.length; i++) {
            Pair2 pair = pairs[i];
            params2.put((String) pair.first, pair.second);
        }

        this.arguments = params2;
    }

    /**
     * Only the "main" channel with non-audio media builds per-item sources; everything else goes
     * through the shared bootMediaSourceFactory.
     */
    public final PlayerSource createMediaSource(MediaEntry mediaItem) {
        if (this.channelName.equals("main") && !Checks.areEqual(this.mediaKind, "audio")) {
            int trackId = this.sessionIds.trackId;
            // The three suppliers are bound to the track id current at creation, so sources built
            // here report under that id even after the session moves on.
            TrackIdSupplier ru = new TrackIdSupplier(this, trackId, 0);
            TrackIdSupplier ru2 = new TrackIdSupplier(this, trackId, 1);
            TrackIdSupplier ru3 = new TrackIdSupplier(this, trackId, 2);

            AnyHolder anyHolder = new AnyHolder(ru, ru2, ru3, 24);
            ItemSettings settings = mediaItem.localConfig;
            if (settings != null) {
                ItemRange range = mediaItem.clipping;
                // Unclipped HLS streams without DRM go through the HLS factory
                if (this.channelName.equals("main") && !Checks.areEqual(this.mediaKind, "audio") && settings.drmConfig == null
                        && range.startPositionMs == 0L && range.endPositionMs == Long.MIN_VALUE && !range.relativeToDefaultPosition
                        && AudioUtils.getTrackType(settings.uri, settings.mimeType) == 2) {
                    DataSourceFactory dataSourceFactory = this.bootDataSourceFactory;
                    if (dataSourceFactory == null) {
                        Checks.throwUninitialized("bootDataSourceFactory");
                        throw null;
                    }
                    HlsMediaSource$Factory factory = new HlsMediaSource$Factory(dataSourceFactory);

                    RetryPolicy retryPolicy = new RetryPolicy();
                    ActionTask actionTask = new ActionTask(12, anyHolder);

                    factory.b = new LoadPolicyAdapter(retryPolicy, actionTask);
                    factory.f = new DelegatingWrapper(16);
                    AssParserFactory parserFactory = this.assParserFactory;
                    if (parserFactory == null) {
                        Checks.throwUninitialized("assParserFactory");
                        throw null;
                    }
                    factory.c = parserFactory;

                    HlsSource hlsSource = factory.b(mediaItem);
                    ItemSettings settings2 = mediaItem.localConfig;

                    TrackList trackOverrides = settings2.subtitleConfigs;
                    int initialCapacity = CollectionSizes.capacityFor(trackOverrides, 10);
                    ArrayList arrayList = new ArrayList(initialCapacity);
                    int size = trackOverrides.size();
                    int i = 0;
                    while (i < size) {
                        Object next = trackOverrides.get(i);
                        i++;
                        TrackEntry entry = (TrackEntry) next;
                        DataSourceFactory entryDataSourceFactory = this.bootDataSourceFactory;
                        if (entryDataSourceFactory == null) {
                            Checks.throwUninitialized("bootDataSourceFactory");
                            throw null;
                        }
                        AssParserFactory entryParserFactory = this.assParserFactory;
                        if (entryParserFactory == null) {
                            Checks.throwUninitialized("assParserFactory");
                            throw null;
                        }
                        arrayList.add(TrackSources.createSource(entry, entryDataSourceFactory, entryParserFactory));
                    }
                    // With no subtitle configs, the HLS source is returned alone. Otherwise it is
                    // merged with one side source per config, with HLS first.
                    if (arrayList.isEmpty()) {
                        return hlsSource;
                    }
                    SourceListBuilder builder = new SourceListBuilder(2);
                    builder.items.add(hlsSource);
                    builder.addAll(arrayList.toArray(new PlayerSource[0]));
                    PlayerSource[] sources = new PlayerSource[builder.items.size()];
                    PlayerSource[] sources1 = (PlayerSource[]) builder.items.toArray(sources);
                    return new MergingSource(sources1);
                }
            }

            DataSourceFactory ek1 = this.bootDataSourceFactory;
            if (ek1 == null) {
                Checks.throwUninitialized("bootDataSourceFactory");
                throw null;
            }
            VideoExtractorsFactory z = this.bootVideoExtractorsFactory;
            if (z == null) {
                Checks.throwUninitialized("bootVideoExtractorsFactory");
                throw null;
            }
            ActionTask r1 = new ActionTask(12, anyHolder);
            ExtractorAdapter f = new ExtractorAdapter(z, r1);

            PlayerSourceFactory mediaSourceFactory = new PlayerSourceFactory(ek1, f);
            AssParserFactory parserFactory = this.assParserFactory;
            if (parserFactory == null) {
                Checks.throwUninitialized("assParserFactory");
                throw null;
            }
            mediaSourceFactory.setSubtitleParserFactory(parserFactory);
            PlayerSource sourceRv = mediaSourceFactory.createMediaSource(mediaItem);

            return sourceRv;
        }
        PlayerSourceFactory mediaSourceFactory = this.bootMediaSourceFactory;
        if (mediaSourceFactory == null) {
            Checks.throwUninitialized("bootMediaSourceFactory");
            throw null;
        }
        PlayerSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
        return mediaSource;
    }

    /**
     * Does nothing before playback has started. The audio index is picked once and kept on later
     * calls.
     */
    public final void updateTrackDefaults() {
        if (this.hasStarted) {
            TrackSelectorHandle trackSelector = this.trackSelector;
            if (trackSelector == null) {
                Checks.throwUninitialized("trackSelector");
                throw null;
            }
            TrackParams trackParams = trackSelector.getParameters().overrides;

            if (this.audioTrackIndex == null) {
                this.audioTrackIndex = findPreferredTrackIndex(trackParams, getUnsupportedTrackEntries(1));
            }
            // Subtitle defaults are picked only while subtitles are visible and neither frameCount
            // nor maxVideoHeight is set yet.
            if (this.isSubtitleVisible && this.frameCount == null && this.maxVideoHeight == null) {
                Integer integer = findPreferredTrackIndex(trackParams, getUnsupportedTrackEntries(3));
                if (integer != null) {
                    // On a hit, the current subtitle fields are copied into the pending ones and
                    // maxVideoHeight stays unset.
                    this.frameCount = integer;
                    this.pendingLanguage = this.subtitleCodec;
                    this.closedCaptionEnabled = this.isExternalSubtitle;
                    this.forcedSubtitles = this.isBitmapSubtitle;
                    this.externalSubtitleUrlValue = this.lastKey;
                    return;
                }
                // This may stay null, in which case the next call searches again.
                this.maxVideoHeight = findPreferredTrackIndex(trackParams, getSupportedTrackEntries());
            }
        }
    }
}
