package unnamed;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import androidx.media3.session.MediaSessionService;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import org.moonfin.nativevideo.MoonfinMediaSessionService;

public final class VideoPlayerView implements PlatformView, MethodChannel.MethodCallHandler {
    public static final Set ALLOWED_METHODS;
    public boolean startPending;
    public StartupWatchdog startupWatchdog;
    public DisplayChangeListener displayListener;
    public DisplayState displayState;
    public ViewCallbacks viewCallbacks;
    public long startupBeganAtMs;
    public long videoStartDelayMs;
    public SwitchJob scheduledSwitch;
    public boolean isPreview;
    public boolean audioOverrideActive;
    public Float frameRateOverride;
    public boolean firstFrameRendered;
    public Float videoFrameRate;
    public boolean surfaceAttached;
    public Float videoRealFrameRate;
    public boolean isPrepared;
    public Float videoAverageFrameRate;
    public int audioSessionId;
    public boolean hasError;
    public Boolean videoInterlaced;
    public int subtitleOffset;
    public int videoWidth;
    public int videoHeight;
    public boolean hasPendingSeek;
    public Float defaultVolume;
    public Long lastPosition;
    public Integer secondarySubtitleTrackId;
    public BootSourceFactory bootDataSourceFactory;
    public boolean hasTrueHdAudio;
    public String secondarySubtitleUrl;
    public String secondarySubtitleLanguage;
    public long secondarySubtitleDelayMs;
    public SubtitleLayerView subtitleLayerView;
    public boolean hasStarted;
    public boolean isLoaded;
    public PlayerTrackSelector trackSelector;
    public boolean skipSilence;
    public String currentUrl;
    public long subtitleDelayMs;
    public HttpSourceFactory httpDataSourceFactory;
    public SubtitleSyncState subtitleSyncState;
    public DrmSessionHolder drmSession;
    public volatile boolean stripDolbyVision;
    public volatile SubtitleSyncRequest pendingSubtitleSync;
    public String subtitleCodec;
    public long audioDelayMs;
    public boolean isExternalSubtitle;
    public int volumeBoostLevel;
    public boolean isBitmapSubtitle;
    public String preferredAudioLanguage;
    public String lastKey;
    public String preferredTextLanguage;
    public boolean isSubtitleVisible;
    public boolean selectUndeterminedText;
    public Integer closedCaptionTrackId;
    public boolean fullscreen;
    public Integer primarySubtitleIndex;
    public String primarySubtitleCodec;
    public boolean released;
    public Boolean primarySubtitleIsExternal;
    public Boolean primarySubtitleIsBitmap;
    public byte[] drmKeyBytes;
    public String primaryExternalSubtitleUrl;
    public Integer audioTrackOrdinal;
    public boolean audioOffloadEnabled;
    public boolean isReleased;
    public boolean forceDownmix;
    public CueStyle cueStyle;
    public boolean isFullscreen;
    public boolean frameRateSet;
    public boolean hasSetPlaybackParameters;
    public boolean errorReported;
    public Float normalizationGainDb;
    public boolean isPrepared2;
    public String container;
    public boolean isLive;
    public boolean isPreviewSource;
    public Map arguments;
    public int pendingAudioSessionId;
    public long modeSwitchStartedAtMs;
    public int activeAudioSessionId;
    public final Context context;
    public final int viewId;
    public final String channelName;
    public final Handler mainHandler;
    public final boolean useSurfaceView;
    public View playerView;
    public final DeferredTask hideRunnable;
    public final View overlayView;
    public final LayoutHelper layoutHelper;
    public final PlayerContainer containerView;
    public final LoudnessController audioDeviceHelper;
    public final ValueHolder audioAttributesHolder;
    public volatile AudioDropController audioDropController;
    public String passthroughMode;
    public Set passthroughCodecs;
    public boolean downmixToStereo;
    public final AudioTrimmer audioDelayHolder;
    public final PlaybackSession sessionState;
    public final StartupController startupController;
    public final FirstFrameTracker firstFrameTracker;
    public final StartupGate startupGate;
    public final SignalHistory frameRateTracker;
    public final TaskScope coroutineScope;
    public Map httpHeaders;
    public SecondarySubtitleStyle secondarySubtitleStyle;
    public SecondarySubtitleMode secondarySubtitleMode;
    public float playbackSpeed;
    public String mediaType;
    public List activeSubtitleSources;
    public boolean applyEmbeddedStyles;
    public boolean applyEmbeddedFontSizes;
    public final ArrayList externalSubtitleTracks;
    public final PlayerEventListener playerListener;
    public final AnalyticsEventListener analyticsListener;
    public PlayerEngine player;
    public final SecondarySubtitleOverlay secondarySubtitleOverlay;

    /**
     * Accepts any object but acts only on a Map; anything else is ignored. A map without a usable
     * "url" still clears the secondary subtitle, updates its delay and replaces the stored
     * arguments, but starts nothing.
     */
    public final void loadSource(Object source) {
        Map arguments;
        if (source instanceof Map) {
            arguments = (Map) source;
        } else {
            arguments = null;
        }
        if (arguments != null) {
            SecondarySubtitleOverlay overlay = secondarySubtitleOverlay;
            if (overlay == null) {
                Checks.throwUninitialized("secondarySubtitleOverlay");
                throw null;
            }
            overlay.clear();
            secondarySubtitleTrackId = null;
            secondarySubtitleUrl = null;
            secondarySubtitleLanguage = null;
            PlayerTrackSelector selector = trackSelector;
            if (selector == null) {
                Checks.throwUninitialized("trackSelector");
                throw null;
            }
            selector.setSecondaryTextOverride(null);
            Object secondaryDelayRaw = arguments.get("secondarySubtitleDelayMs");
            Number secondaryDelay;
            if (secondaryDelayRaw instanceof Number) {
                secondaryDelay = (Number) secondaryDelayRaw;
            } else {
                secondaryDelay = null;
            }
            long secondaryDelayMs = secondaryDelay != null ? secondaryDelay.longValue() : 0L;
            Set sharedSet = SharedSets.VALUES;
            // Kept within ±5000 ms: 7000 becomes 5000, -12000 becomes -5000, and a missing or
            // non-numeric value becomes 0.
            secondarySubtitleDelayMs = RangeUtils.clamp(secondaryDelayMs, -5000L, 5000L);
            this.arguments = arguments;
            Object urlRaw = arguments.get("url");
            if (urlRaw != null) {
                String url = urlRaw.toString();
                if (url != null) {
                    stopPlayback();
                    // A new session id is taken for every load that has a url. The startup gate,
                    // the first-frame tracker, the startup controller and the session callbacks
                    // are all keyed to it. This lets work tagged with an older id be told apart
                    // from the current load.
                    sessionState.next();
                    StartupGate gate = this.startupGate;
                    int gateSessionId = sessionState.id;
                    ((AtomicReference) gate.currentSession).set(new SessionMarker(gateSessionId, true));
                    audioOverrideActive = false;
                    firstFrameRendered = false;
                    defaultVolume = null;
                    lastPosition = null;
                    Object startPositionRaw = arguments.get("startPositionMs");
                    Number startPositionNumber;
                    if (startPositionRaw instanceof Number) {
                        startPositionNumber = (Number) startPositionRaw;
                    } else {
                        startPositionNumber = null;
                    }
                    long startPositionMs;
                    if (startPositionNumber != null) {
                        startPositionMs = startPositionNumber.longValue();
                    } else {
                        startPositionMs = 0L;
                    }
                    Object autoPlayRaw = arguments.get("autoPlay");
                    Boolean autoPlayFlag;
                    if (autoPlayRaw instanceof Boolean) {
                        autoPlayFlag = (Boolean) autoPlayRaw;
                    } else {
                        autoPlayFlag = null;
                    }
                    boolean autoPlay;
                    if (autoPlayFlag != null) {
                        autoPlay = autoPlayFlag;
                    } else {
                        autoPlay = false;
                    }
                    StartupController controller = this.startupController;
                    int controllerSessionId = sessionState.id;
                    // Startup state from the previous load is wiped before the new session id and
                    // autoPlay flag are stored. A stale pending callback or phase cannot then
                    // carry over.
                    controller.pendingCallback = null;
                    controller.started = false;
                    StartupState state = (StartupState) controller.stateMachine;
                    state.phase = StartupPhase.IDLE;
                    state.sessionId = null;
                    state.autoPlay = false;
                    ((CancelHandle) controller.cancelHandle).cancel();
                    ((ValueHolder) controller.resolvedMode).value = null;
                    controller.sessionId = controllerSessionId;
                    controller.autoPlay = autoPlay;
                    FirstFrameTracker tracker = this.firstFrameTracker;
                    tracker.sessionId = sessionState.id;
                    tracker.reported = false;
                    audioSessionId = 0;
                    subtitleOffset = 0;
                    cancelPendingFrameRate();
                    isLoaded = false;
                    frameRateOverride = null;
                    // Frame rates are only kept when finite and positive.
                    Object frameRateRaw = arguments.get("videoFrameRate");
                    Number frameRateNumber;
                    if (frameRateRaw instanceof Number) {
                        frameRateNumber = (Number) frameRateRaw;
                    } else {
                        frameRateNumber = null;
                    }
                    Float frameRate;
                    if (frameRateNumber != null) {
                        float value = frameRateNumber.floatValue();
                        frameRate = value;
                        // NaN fails both comparisons, so NaN, infinities, zero and negatives all
                        // end up as null. A value such as 23.976 is kept.
                        if (!(Math.abs(value) <= Float.MAX_VALUE) || !(value > 0.0F)) {
                            frameRate = null;
                        }
                    } else {
                        frameRate = null;
                    }
                    videoFrameRate = frameRate;
                    Object realFrameRateRaw = arguments.get("videoRealFrameRate");
                    Number realFrameRateNumber;
                    if (realFrameRateRaw instanceof Number) {
                        realFrameRateNumber = (Number) realFrameRateRaw;
                    } else {
                        realFrameRateNumber = null;
                    }
                    Float realFrameRate;
                    if (realFrameRateNumber != null) {
                        float value = realFrameRateNumber.floatValue();
                        realFrameRate = value;
                        if (!(Math.abs(value) <= Float.MAX_VALUE) || !(value > 0.0F)) {
                            realFrameRate = null;
                        }
                    } else {
                        realFrameRate = null;
                    }
                    videoRealFrameRate = realFrameRate;
                    Object averageFrameRateRaw = arguments.get("videoAverageFrameRate");
                    Number averageFrameRateNumber;
                    if (averageFrameRateRaw instanceof Number) {
                        averageFrameRateNumber = (Number) averageFrameRateRaw;
                    } else {
                        averageFrameRateNumber = null;
                    }
                    Float averageFrameRate;
                    if (averageFrameRateNumber != null) {
                        float value = averageFrameRateNumber.floatValue();
                        averageFrameRate = value;
                        if (!(Math.abs(value) <= Float.MAX_VALUE) || !(value > 0.0F)) {
                            averageFrameRate = null;
                        }
                    } else {
                        averageFrameRate = null;
                    }
                    videoAverageFrameRate = averageFrameRate;
                    Object interlacedRaw = arguments.get("videoInterlaced");
                    videoInterlaced = interlacedRaw instanceof Boolean ? (Boolean) interlacedRaw : null;
                    Object widthRaw = arguments.get("videoWidth");
                    Number widthNumber;
                    if (widthRaw instanceof Number) {
                        widthNumber = (Number) widthRaw;
                    } else {
                        widthNumber = null;
                    }
                    // Missing or non-numeric sizes become 0, and fractional values are truncated,
                    // so 1920.7 becomes 1920.
                    videoWidth = widthNumber != null ? widthNumber.intValue() : 0;
                    Object heightRaw = arguments.get("videoHeight");
                    Number heightNumber;
                    if (heightRaw instanceof Number) {
                        heightNumber = (Number) heightRaw;
                    } else {
                        heightNumber = null;
                    }
                    videoHeight = heightNumber != null ? heightNumber.intValue() : 0;
                    Object mediaTypeRaw = arguments.get("mediaType");
                    String newMediaType;
                    String mediaTypeText;
                    if (mediaTypeRaw != null && (mediaTypeText = mediaTypeRaw.toString()) != null) {
                        // Lowercased with Locale.ROOT so "AUDIO" matches "audio" whatever the
                        // device locale is. A missing value falls back to "video".
                        newMediaType = mediaTypeText.toLowerCase(Locale.ROOT);
                    } else {
                        newMediaType = "video";
                    }
                    boolean isAudio = newMediaType.equals("audio");
                    // Compares against the previous load's mediaType, which is only replaced
                    // further down. Moving that assignment above this line would make every load
                    // look like the same media type.
                    boolean sameMediaType = newMediaType.equals(mediaType);
                    Object previewRaw = arguments.get("preview");
                    Boolean previewFlag;
                    if (previewRaw instanceof Boolean) {
                        previewFlag = (Boolean) previewRaw;
                    } else {
                        previewFlag = null;
                    }
                    boolean isPreviewRequest;
                    if (previewFlag != null) {
                        isPreviewRequest = previewFlag;
                    } else {
                        isPreviewRequest = false;
                    }
                    isPreview = false;
                    // Captured before anything here can start a display-mode switch. The
                    // comparison further down uses it to tell whether a switch began during this
                    // load.
                    long previousModeSwitchMs = this.modeSwitchStartedAtMs;
                    Object containerRaw = arguments.get("container");
                    String requestContainer;
                    if (containerRaw != null) {
                        String containerText = containerRaw.toString();
                        if (containerText != null) {
                            // The container is trimmed and lowercased, and an empty result is
                            // treated as absent. This copy is only used for the live/HLS guess
                            // below; the field is set from the same rule further down.
                            String trimmedContainer = Lines.trim(containerText).toString();
                            if (trimmedContainer != null) {
                                requestContainer = trimmedContainer.toLowerCase(Locale.ROOT);
                                if (requestContainer.length() <= 0) {
                                    requestContainer = null;
                                }
                            } else {
                                requestContainer = null;
                            }
                        } else {
                            requestContainer = null;
                        }
                    } else {
                        requestContainer = null;
                    }
                    boolean liveOrHls;
                    // Audio and preview loads never count as live or HLS. Otherwise either an
                    // explicit isLive flag or a guessed HLS MIME type is enough.
                    if (!isAudio && !isPreviewRequest) {
                        Object liveRaw = arguments.get("isLive");
                        Boolean liveFlag;
                        if (liveRaw instanceof Boolean) {
                            liveFlag = (Boolean) liveRaw;
                        } else {
                            liveFlag = null;
                        }
                        liveOrHls = (liveFlag != null ? liveFlag.booleanValue() : false)
                                || Checks.areEqual(guessMimeType(url, requestContainer, newMediaType), "application/x-mpegURL");
                    } else {
                        liveOrHls = false;
                    }
                    boolean mainChannel = this.channelName.equals("main");
                    boolean frameRateSwitching = supportsFrameRateSwitching();
                    boolean hasRateHint = videoFrameRate != null || liveOrHls;
                    // A video load on the main channel that may switch the display frame rate
                    // needs a rate hint or a live/HLS source. In that case leftovers from the
                    // previous load's display handling are cleared: the hide task, the pending
                    // startup callback, listeners and the surface frame rate. Every other load
                    // simply leaves fullscreen.
                    if (mainChannel && frameRateSwitching && !isAudio && hasRateHint) {
                        this.mainHandler.removeCallbacks(hideRunnable);
                        this.startupController.pendingCallback = null;
                        unregisterListeners();
                        resetSurfaceFrameRate();
                        startPending = false;
                    } else {
                        setFullscreen(false);
                    }
                    mediaType = newMediaType;
                    Object audioCodecRaw = arguments.get("audioCodec");
                    String audioCodecText;
                    if (audioCodecRaw != null) {
                        audioCodecText = audioCodecRaw.toString();
                    } else {
                        audioCodecText = null;
                    }
                    String audioCodec;
                    String trimmedCodec;
                    if (audioCodecText != null && (trimmedCodec = Lines.trim(audioCodecText).toString()) != null) {
                        audioCodec = trimmedCodec.toLowerCase(Locale.ROOT);
                    } else {
                        audioCodec = null;
                    }
                    // The codec is compared after trimming and lowercasing, so " TrueHD " also
                    // sets the flag.
                    hasTrueHdAudio = Checks.areEqual(audioCodec, "truehd") || Checks.areEqual(audioCodec, "mlp");
                    boolean wasStarted = hasStarted;
                    boolean rebuildRequested = this.released;
                    // The player is rebuilt unless the same kind of media follows without a pending rebuild.
                    if (!(sameMediaType && !rebuildRequested && (isAudio || !wasStarted))) {
                        cancelDeferredSwitch();
                        closeAudioEffectSession();
                        pendingAudioSessionId = 0;
                        frameRateOverride = null;
                        clearInkOverlay();
                        // The old player's listeners are removed before stop() and release().
                        // Events raised by shutting it down are then not delivered to this view.
                        this.player.removeListener(playerListener);
                        PlayerEngine oldPlayer = this.player;
                        AnalyticsEventListener listener = this.analyticsListener;
                        // Touching the analytics dispatcher's listener list is only allowed on the
                        // player's application thread; this call checks that first.
                        oldPlayer.verifyApplicationThread();
                        AnalyticsDispatcher dispatcher = oldPlayer.analyticsDispatcher;
                        dispatcher.listeners.remove(listener);
                        this.player.stop();
                        // Detached from the shared media session before release(), so the session
                        // is not left pointing at a released player.
                        MediaSessionManager.INSTANCE.detachPlayer(this.player);
                        this.player.release();
                        // The video surface is recreated before the new player is built.
                        recreateVideoSurface();
                        this.player = createPlayer();
                        HttpSourceFactory factory = httpDataSourceFactory;
                        if (factory == null) {
                            Checks.throwUninitialized("httpDataSourceFactory");
                            throw null;
                        }
                        // This still sends the previous load's headers to the factory. The headers
                        // of this request are set further down, once they are parsed.
                        factory.setRequestHeaders(httpHeaders);
                        Handler eventHandler = PlayerEvents.MAIN_HANDLER;
                        KeyValuePair eventEntry = new KeyValuePair("event", "playerRebuilt");
                        String viewType = useSurfaceView ? "surfaceview" : "textureview";
                        KeyValuePair[] eventEntries = new KeyValuePair[6];
                        KeyValuePair viewTypeEntry = new KeyValuePair("viewType", viewType);
                        Integer sdk = Build.VERSION.SDK_INT;
                        KeyValuePair sdkEntry = new KeyValuePair("sdk", sdk);
                        String mode = this.passthroughMode;
                        KeyValuePair modeEntry = new KeyValuePair("passthroughMode", mode);
                        List codecs = CollectionUtils.toList((Iterable) passthroughCodecs);
                        KeyValuePair codecsEntry = new KeyValuePair("passthroughCodecs", codecs);
                        Boolean downmix = downmixToStereo;
                        KeyValuePair downmixEntry = new KeyValuePair("downmixToStereo", downmix);
                        eventEntries[0] = eventEntry;
                        eventEntries[1] = viewTypeEntry;
                        eventEntries[2] = sdkEntry;
                        eventEntries[3] = modeEntry;
                        eventEntries[4] = codecsEntry;
                        eventEntries[5] = downmixEntry;
                        PlayerEvents.emit(MapUtils.mapOf(eventEntries));
                        // Cleared only after a rebuild, so the next load may reuse this player.
                        this.released = false;
                    }
                    // Only non-preview video loads attach to the media session. Audio and previews
                    // leave the session as it is.
                    if (!isPreviewRequest && !isAudio) {
                        Integer expectedSessionId = (Integer) this.startupController.sessionId;
                        PlayerEngine currentPlayer = this.player;
                        MediaSessionManager manager = MediaSessionManager.INSTANCE;
                        Context context = this.context;
                        PlayerActionLambda onActivate = new PlayerActionLambda(expectedSessionId, this, currentPlayer, 9);
                        PlayerCallbackLambda onDeactivate = new PlayerCallbackLambda(expectedSessionId, this, currentPlayer, 4);
                        // The session fields on MediaSessionManager are static and shared by all
                        // views, so they are read and changed under its lock.
                        synchronized (manager) {
                            SessionPlayerCallback callback = MediaSessionManager.sessionCallback;
                            // The callback object is kept while it wraps the same player; only its
                            // activate and deactivate actions are replaced. Those actions carry
                            // the session id taken at this point.
                            if (callback == null || callback.player != currentPlayer) {
                                callback = new SessionPlayerCallback(currentPlayer);
                                MediaSessionManager.sessionCallback = callback;
                            }
                            callback.onActivate = onActivate;
                            callback.onDeactivate = onDeactivate;
                            PlayerSession session = MediaSessionManager.session;
                            if (session == null) {
                                Context applicationContext = context.getApplicationContext();
                                Intent launchIntentForPackage = applicationContext.getPackageManager()
                                        .getLaunchIntentForPackage(applicationContext.getPackageName());
                                Intent launchIntent;
                                if (launchIntentForPackage != null) {
                                    // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
                                    launchIntent = launchIntentForPackage.addFlags(603979776);
                                } else {
                                    launchIntent = null;
                                }
                                PlayerSessionBuilder builder = new PlayerSessionBuilder(applicationContext, callback);
                                builder.id = "moonfin_media3_session";
                                builder.config = MediaSessionManager.sessionConfig;
                                if (launchIntent != null) {
                                    // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                                    PendingIntent activity = PendingIntent.getActivity(applicationContext, 0, launchIntent,
                                            201326592);
                                    // The check is only made from API 31, where the pending-intent
                                    // query it relies on exists.
                                    if (Build.VERSION.SDK_INT >= 31) {
                                        Conditions.checkArgument(PendingIntentApi31.isActivity(activity));
                                    }
                                    builder.sessionActivity = activity;
                                }
                                MediaSessionManager.session = builder.build();
                                try {
                                    // Failures starting the service are ignored. The session is
                                    // still built and is added to the service only if one is
                                    // already running.
                                    applicationContext.startService(new Intent(applicationContext,
                                            MoonfinMediaSessionService.class));
                                } catch (Throwable e) {}
                                MediaSessionService service = MediaSessionManager.service;
                                if (service != null) {
                                    PlayerSession builtSession = MediaSessionManager.session;
                                    // Added only if not already present, so repeated loads do not
                                    // register the session twice.
                                    if (builtSession != null && !service.isSessionAdded(builtSession)) {
                                        service.addSession(builtSession);
                                    }
                                }
                                MediaSessionManager.attachedPlayer = currentPlayer;
                                MediaSessionManager.attachedCallback = callback;
                            } else if (MediaSessionManager.attachedPlayer != currentPlayer
                                    || MediaSessionManager.attachedCallback != callback) {
                                try {
                                    session.setCallback(callback);
                                } catch (Throwable e) {}
                                MediaSessionManager.attachedPlayer = currentPlayer;
                                MediaSessionManager.attachedCallback = callback;
                            }
                        }
                    }
                    // Runs whether or not the player was rebuilt, so the previous effect session
                    // is always closed before it is opened again further down.
                    closeAudioEffectSession();
                    Object containerRawAgain = arguments.get("container");
                    String normalizedContainer;
                    if (containerRawAgain != null) {
                        String containerText = containerRawAgain.toString();
                        if (containerText != null) {
                            String trimmedContainer = Lines.trim(containerText).toString();
                            if (trimmedContainer != null) {
                                normalizedContainer = trimmedContainer.toLowerCase(Locale.ROOT);
                                if (!(normalizedContainer.length() > 0)) {
                                    normalizedContainer = null;
                                }
                            } else {
                                normalizedContainer = null;
                            }
                        } else {
                            normalizedContainer = null;
                        }
                    } else {
                        normalizedContainer = null;
                    }
                    container = normalizedContainer;
                    Object liveRaw = arguments.get("isLive");
                    Boolean liveFlag;
                    if (liveRaw instanceof Boolean) {
                        liveFlag = (Boolean) liveRaw;
                    } else {
                        liveFlag = null;
                    }
                    isLive = liveFlag != null ? liveFlag.booleanValue() : false;
                    Object stripRaw = arguments.get("stripDolbyVision");
                    Boolean stripFlag;
                    if (stripRaw instanceof Boolean) {
                        stripFlag = (Boolean) stripRaw;
                    } else {
                        stripFlag = null;
                    }
                    stripDolbyVision = stripFlag != null ? stripFlag.booleanValue() : false;
                    isPreviewSource = isPreviewRequest;
                    hasPendingSeek = false;
                    audioOffloadEnabled = false;
                    isFullscreen = false;
                    fullscreen = false;
                    this.frameRateSet = false;
                    errorReported = false;
                    // The blocklists are static and emptied on each load. A decoder or MIME type
                    // blocked for one source is tried again for the next.
                    CodecBlocklist.blockedDecoders.clear();
                    CodecBlocklist.blockedMimeTypes.clear();
                    // Mix matrices follow either the stereo-downmix setting or the forced downmix.
                    rebuildMixMatrices(downmixToStereo || forceDownmix);
                    Object gainRaw = arguments.get("normalizationGainDb");
                    Number gainNumber;
                    if (gainRaw instanceof Number) {
                        gainNumber = (Number) gainRaw;
                    } else {
                        gainNumber = null;
                    }
                    // Unlike the delays, the gain is not clamped. It stays null when absent.
                    normalizationGainDb = gainNumber != null ? Float.valueOf(gainNumber.floatValue()) : null;
                    Object skipSilenceRaw = arguments.get("skipSilenceEnabled");
                    Boolean skipSilenceFlag;
                    if (skipSilenceRaw instanceof Boolean) {
                        skipSilenceFlag = (Boolean) skipSilenceRaw;
                    } else {
                        skipSilenceFlag = null;
                    }
                    skipSilence = skipSilenceFlag != null ? skipSilenceFlag.booleanValue() : false;
                    Object subtitleDelayRaw = arguments.get("subtitleDelayMs");
                    Number subtitleDelayNumber;
                    if (subtitleDelayRaw instanceof Number) {
                        subtitleDelayNumber = (Number) subtitleDelayRaw;
                    } else {
                        subtitleDelayNumber = null;
                    }
                    subtitleDelayMs = RangeUtils.clamp(subtitleDelayNumber != null ? subtitleDelayNumber.longValue() : 0L,
                            -5000L, 5000L);
                    activeSubtitleSources = EmptyListValue.INSTANCE;
                    subtitleSyncState = null;
                    cancelDeferredSwitch();
                    Object audioDelayRaw = arguments.get("audioDelayMs");
                    Number audioDelayNumber;
                    if (audioDelayRaw instanceof Number) {
                        audioDelayNumber = (Number) audioDelayRaw;
                    } else {
                        audioDelayNumber = null;
                    }
                    this.audioDelayMs = RangeUtils.clamp(audioDelayNumber != null ? audioDelayNumber.longValue() : 0L,
                            -5000L, 5000L);
                    Object volumeBoostRaw = arguments.get("volumeBoostLevel");
                    Number volumeBoostNumber;
                    if (volumeBoostRaw instanceof Number) {
                        volumeBoostNumber = (Number) volumeBoostRaw;
                    } else {
                        volumeBoostNumber = null;
                    }
                    // Limited to 0..10. The boost applied further down is ten times 200 at most,
                    // so level 3 gives 600.
                    volumeBoostLevel = RangeUtils.clampInt(volumeBoostNumber != null ? volumeBoostNumber.intValue() : 0, 0, 10);
                    Object preferredAudioRaw = arguments.get("preferredAudioLanguage");
                    preferredAudioLanguage = normalizeLanguage(preferredAudioRaw != null ? preferredAudioRaw.toString() : null);
                    Object preferredTextRaw = arguments.get("preferredTextLanguage");
                    this.preferredTextLanguage = normalizeLanguage(preferredTextRaw != null ? preferredTextRaw.toString() : null);
                    Object selectUndeterminedRaw = arguments.get("selectUndeterminedTextLanguage");
                    Boolean selectUndeterminedFlag;
                    if (selectUndeterminedRaw instanceof Boolean) {
                        selectUndeterminedFlag = (Boolean) selectUndeterminedRaw;
                    } else {
                        selectUndeterminedFlag = null;
                    }
                    selectUndeterminedText = selectUndeterminedFlag != null ? selectUndeterminedFlag.booleanValue() : false;
                    Object embeddedStylesRaw = arguments.get("subtitleEmbeddedStylesEnabled");
                    Boolean embeddedStylesFlag;
                    if (embeddedStylesRaw instanceof Boolean) {
                        embeddedStylesFlag = (Boolean) embeddedStylesRaw;
                    } else {
                        embeddedStylesFlag = null;
                    }
                    // Embedded styles and embedded font sizes default to enabled when absent,
                    // unlike the other flags here.
                    applyEmbeddedStyles = embeddedStylesFlag != null ? embeddedStylesFlag.booleanValue() : true;
                    Object embeddedFontSizesRaw = arguments.get("subtitleEmbeddedFontSizesEnabled");
                    Boolean embeddedFontSizesFlag;
                    if (embeddedFontSizesRaw instanceof Boolean) {
                        embeddedFontSizesFlag = (Boolean) embeddedFontSizesRaw;
                    } else {
                        embeddedFontSizesFlag = null;
                    }
                    this.applyEmbeddedFontSizes = embeddedFontSizesFlag != null ? embeddedFontSizesFlag.booleanValue() : true;
                    currentUrl = url;
                    Object headersRaw = arguments.get("headers");
                    Map headersSource;
                    if (headersRaw instanceof Map) {
                        headersSource = (Map) headersRaw;
                    } else {
                        headersSource = null;
                    }
                    Map headerMap;
                    if (headersSource != null) {
                        ArrayList headerPairs = new ArrayList<>();
                        // Headers with a null name or value are dropped, and the rest are
                        // stringified. A missing or non-map "headers" value replaces the previous
                        // headers with an empty map.
                        for (Map.Entry entry : (Set<Map.Entry>) headersSource.entrySet()) {
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            KeyValuePair headerPair;
                            if (key != null && value != null) {
                                String name = key.toString();
                                String headerValue = value.toString();
                                headerPair = new KeyValuePair(name, headerValue);
                            } else {
                                headerPair = null;
                            }
                            if (headerPair != null) {
                                headerPairs.add(headerPair);
                            }
                        }
                        headerMap = MapUtils.toMap(headerPairs);
                    } else {
                        headerMap = EmptyMapValue.INSTANCE;
                    }
                    httpHeaders = headerMap;
                    HttpSourceFactory headerFactory = httpDataSourceFactory;
                    if (headerFactory == null) {
                        Checks.throwUninitialized("httpDataSourceFactory");
                        throw null;
                    }
                    headerFactory.setRequestHeaders(headerMap);
                    PlayerTrackSelector parametersSelector = trackSelector;
                    if (parametersSelector == null) {
                        Checks.throwUninitialized("trackSelector");
                        throw null;
                    }
                    TrackParameters parameters = parametersSelector.getParameters();
                    TrackParametersBuilder parametersBuilder = new TrackParametersBuilder(parameters);
                    // Overrides from the previous load are dropped, and track types 1 and 3 are
                    // re-enabled in case they were disabled before.
                    parametersBuilder.clearOverrides();
                    parametersBuilder.setTrackTypeDisabled(1, false);
                    parametersBuilder.setTrackTypeDisabled(3, false);
                    TrackParameters updatedParameters = new TrackParameters(parametersBuilder);
                    parametersSelector.parametersState.setParameters(updatedParameters);
                    this.externalSubtitleTracks.clear();
                    Object externalSubtitlesRaw = arguments.get("externalSubtitles");
                    Iterable externalSubtitlesList;
                    if (externalSubtitlesRaw instanceof List) {
                        externalSubtitlesList = (List) externalSubtitlesRaw;
                    } else {
                        externalSubtitlesList = null;
                    }
                    Iterable externalSubtitles;
                    if (externalSubtitlesList != null) {
                        ArrayList parsedSubtitles = new ArrayList<>();
                        externalSubtitles = parsedSubtitles;
                        for (Object entry : externalSubtitlesList) {
                            // Entries that are not maps, or that do not parse, are skipped without
                            // error.
                            ExternalSubtitle subtitle = SubtitleSpecs.fromMap(entry instanceof Map ? (Map) entry : null);
                            if (subtitle != null) {
                                parsedSubtitles.add(subtitle);
                            }
                        }
                    } else {
                        externalSubtitles = EmptyListValue.INSTANCE;
                    }
                    for (ExternalSubtitle subtitle : (Iterable<ExternalSubtitle>) externalSubtitles) {
                        addExternalSubtitle(subtitle);
                    }
                    // Passed even when all three values are null, so the previous secondary
                    // subtitle is replaced on every load.
                    KeyValuePair[] secondarySpec = new KeyValuePair[3];
                    Object secondaryUrlRaw = arguments.get("secondarySubtitleUrl");
                    secondarySpec[0] = new KeyValuePair("url", secondaryUrlRaw);
                    Object secondaryCodecRaw = arguments.get("secondarySubtitleCodec");
                    secondarySpec[1] = new KeyValuePair("codec", secondaryCodecRaw);
                    Object secondaryTrackIdRaw = arguments.get("secondarySubtitleTrackId");
                    secondarySpec[2] = new KeyValuePair("embeddedTrackId", secondaryTrackIdRaw);
                    setSecondarySubtitle(MapUtils.mapOf(secondarySpec), true);
                    this.subtitleCodec = null;
                    this.isExternalSubtitle = false;
                    isBitmapSubtitle = false;
                    this.lastKey = null;
                    Object forceDisabledRaw = arguments.get("forceSubtitlesDisabledOnStart");
                    Boolean forceDisabledFlag;
                    if (forceDisabledRaw instanceof Boolean) {
                        forceDisabledFlag = (Boolean) forceDisabledRaw;
                    } else {
                        forceDisabledFlag = null;
                    }
                    // Subtitles start visible unless forceSubtitlesDisabledOnStart is true; the
                    // secondary overlay follows the same flag.
                    boolean subtitlesVisible = this.isSubtitleVisible = !(forceDisabledFlag != null ? forceDisabledFlag.booleanValue() : false);
                    SecondarySubtitleOverlay visibilityOverlay = secondarySubtitleOverlay;
                    if (visibilityOverlay == null) {
                        Checks.throwUninitialized("secondarySubtitleOverlay");
                        throw null;
                    }
                    visibilityOverlay.setEnabled(subtitlesVisible);
                    Object primarySelectionRaw = arguments.get("primarySubtitleSelection");
                    Map primarySelection;
                    if (primarySelectionRaw instanceof Map) {
                        primarySelection = (Map) primarySelectionRaw;
                    } else {
                        primarySelection = null;
                    }
                    Object primaryIndexRaw;
                    if (primarySelection != null) {
                        primaryIndexRaw = primarySelection.get("index");
                    } else {
                        primaryIndexRaw = null;
                    }
                    Number primaryIndexNumber;
                    if (primaryIndexRaw instanceof Number) {
                        primaryIndexNumber = (Number) primaryIndexRaw;
                    } else {
                        primaryIndexNumber = null;
                    }
                    this.primarySubtitleIndex = primaryIndexNumber != null ? Integer.valueOf(primaryIndexNumber.intValue()) : null;
                    String primaryCodec;
                    Object primaryCodecRaw;
                    if (primarySelection != null && (primaryCodecRaw = primarySelection.get("codec")) != null) {
                        primaryCodec = primaryCodecRaw.toString();
                    } else {
                        primaryCodec = null;
                    }
                    this.primarySubtitleCodec = primaryCodec;
                    Object primaryExternalRaw;
                    if (primarySelection != null) {
                        primaryExternalRaw = primarySelection.get("isExternalSubtitle");
                    } else {
                        primaryExternalRaw = null;
                    }
                    primarySubtitleIsExternal = primaryExternalRaw instanceof Boolean ? (Boolean) primaryExternalRaw : null;
                    Object primaryBitmapRaw;
                    if (primarySelection != null) {
                        primaryBitmapRaw = primarySelection.get("isBitmapSubtitle");
                    } else {
                        primaryBitmapRaw = null;
                    }
                    this.primarySubtitleIsBitmap = primaryBitmapRaw instanceof Boolean ? (Boolean) primaryBitmapRaw : null;
                    String primaryUrl;
                    Object primaryUrlRaw;
                    if (primarySelection != null && (primaryUrlRaw = primarySelection.get("externalSubtitleUrl")) != null) {
                        primaryUrl = primaryUrlRaw.toString();
                    } else {
                        primaryUrl = null;
                    }
                    // The field keeps the URL as given, including a blank one. Only the local copy
                    // is checked for blankness.
                    primaryExternalSubtitleUrl = primaryUrl;
                    if (primaryUrl != null) {
                        if (Lines.isBlank(primaryUrl)) {
                            primaryUrl = null;
                        }
                        if (primaryUrl != null) {
                            ArrayList tracks = this.externalSubtitleTracks;
                            boolean missing = true;
                            int size = tracks.size();
                            // A track is added only when no existing external track has the same
                            // parsed URI.
                            for (int index = 0; index < size; index++) {
                                Object track = tracks.get(index);
                                if (Checks.areEqual(((SubtitleConfig) track).uri, parseUri(primaryUrl))) {
                                    missing = false;
                                    break;
                                }
                            }
                            if (missing) {
                                String codec = this.primarySubtitleCodec;
                                SubtitleConfigBuilder configBuilder = new SubtitleConfigBuilder(parseUri(primaryUrl));
                                // default selection flag
                                configBuilder.selectionFlags = 1;
                                ArrayList configTracks = this.externalSubtitleTracks;
                                // The id is the track count plus 10000, so with two tracks already
                                // listed it is "10002".
                                configBuilder.id = String.valueOf(configTracks.size() + 10000);
                                String mime = mapSubtitleCodecToMime(codec);
                                // A MIME type is set only when the codec maps to one; otherwise
                                // the builder's default is left unchanged.
                                if (mime != null) {
                                    configBuilder.mimeType = MimeTypeUtils.normalize(mime);
                                }
                                configTracks.add(new SubtitleConfig(configBuilder));
                            }
                        }
                    }
                    Object ordinalRaw = arguments.get("audioTrackOrdinal");
                    Number ordinalNumber;
                    if (ordinalRaw instanceof Number) {
                        ordinalNumber = (Number) ordinalRaw;
                    } else {
                        ordinalNumber = null;
                    }
                    Integer ordinal;
                    if (ordinalNumber != null) {
                        int ordinalValue = ordinalNumber.intValue();
                        ordinal = ordinalValue;
                        // Only positive ordinals are kept; 0 and negatives become null.
                        if (!(ordinalValue > 0)) {
                            ordinal = null;
                        }
                    } else {
                        ordinal = null;
                    }
                    audioTrackOrdinal = ordinal;
                    Object closedCaptionRaw = arguments.get("closedCaptionTrackId");
                    Number closedCaptionNumber;
                    if (closedCaptionRaw instanceof Number) {
                        closedCaptionNumber = (Number) closedCaptionRaw;
                    } else {
                        closedCaptionNumber = null;
                    }
                    closedCaptionTrackId = closedCaptionNumber != null ? Integer.valueOf(closedCaptionNumber.intValue()) : null;
                    isPrepared2 = false;
                    overlayView.setVisibility(0);
                    // The cue style is re-applied only when one was set, after it is cleared.
                    if (cueStyle != null) {
                        cueStyle = null;
                        applyCueStyle();
                    }
                    clearCues();
                    SubtitleLayerView layerView = subtitleLayerView;
                    if (layerView != null) {
                        layerView.setPrimaryVisible(false);
                    }
                    updateTrackParameters();
                    updateSubtitleRendererMode();
                    int audioContentType = Checks.areEqual(mediaType, "audio") ? 2 : 3;
                    ValueHolder attributesHolder = audioAttributesHolder;
                    PlaybackAudioAttributes attributes = new PlaybackAudioAttributes(audioContentType, 0, 1, 1, 0, false, true);
                    // Attributes are pushed to the player only when they differ from the last ones
                    // applied, and the holder then records them.
                    if (!Checks.areEqual((PlaybackAudioAttributes) attributesHolder.value, attributes)) {
                        this.player.setAudioAttributes(attributes, true);
                        attributesHolder.value = attributes;
                    }
                    openAudioEffectSession();
                    LoudnessController loudness = audioDeviceHelper;
                    loudness.gainDb = normalizationGainDb;
                    // The gain is applied asynchronously on the controller's executor, not on this
                    // thread.
                    LoudnessController.EXECUTOR.execute(new LoudnessApplyTask(loudness, 0));
                    audioDeviceHelper.setBoost(volumeBoostLevel * 200);
                    AudioTrimmer trimmer = this.audioDelayHolder;
                    long audioOffsetMs = this.audioDelayMs;
                    // The int cast cannot overflow because the value is limited to ±5000 ms.
                    trimmer.offsetMs = (int) RangeUtils.clamp(audioOffsetMs, -5000L, 5000L);
                    this.player.setSkipSilenceEnabled(skipSilence);
                    sendSyncDelays();
                    sendVolumeBoost();
                    Object startDelayRaw = arguments.get("videoStartDelayMs");
                    Number startDelayNumber;
                    if (startDelayRaw instanceof Number) {
                        startDelayNumber = (Number) startDelayRaw;
                    } else {
                        startDelayNumber = null;
                    }
                    long startDelayMs;
                    if (startDelayNumber != null) {
                        startDelayMs = startDelayNumber.longValue();
                    } else {
                        startDelayMs = 0L;
                    }
                    // A negative start delay is treated as 0.
                    videoStartDelayMs = startDelayMs < 0L ? 0L : startDelayMs;
                    // Uses the container and mediaType fields, which by now hold this load's
                    // values.
                    boolean isHls = Checks.areEqual(guessMimeType(url, container, mediaType), "application/x-mpegURL");
                    if (this.channelName.equals("main") && !isAudio && !isPreviewRequest && supportsFrameRateSwitching()
                            && (isLive || isHls)) {
                        int currentSessionId = sessionState.id;
                        coroutineScope.cancelAll();
                        // Frame-rate history is reset only for live sources; HLS that is not live
                        // keeps its tracker untouched.
                        if (isLive) {
                            SignalHistory history = frameRateTracker;
                            long nowMs = SystemClock.elapsedRealtime();
                            history.enabled = true;
                            history.lastSeen = nowMs;
                            history.lastValue = null;
                            history.disabled = false;
                            history.reset();
                        }
                        StartupController startup = this.startupController;
                        // The startup state moves to WAITING only if the controller accepts this
                        // session id.
                        if (startup.acceptsSession(currentSessionId)) {
                            startup.autoPlay = autoPlay;
                            StartupState startupState = (StartupState) startup.stateMachine;
                            startupState.sessionId = currentSessionId;
                            startupState.autoPlay = autoPlay;
                            startupState.phase = StartupPhase.WAITING;
                        }
                        startupBeganAtMs = SystemClock.elapsedRealtime();
                        disableTrackRendering();
                        isPrepared = false;
                        hasError = false;
                        Handler handler = this.mainHandler;
                        StartupWatchdog watchdog = startupWatchdog;
                        // Any earlier watchdog is removed, so at most one is pending. The new one
                        // is tagged with this session id and fires after 10000 ms.
                        if (watchdog != null) {
                            handler.removeCallbacks(watchdog);
                        }
                        handler.postDelayed(startupWatchdog = new StartupWatchdog(this, currentSessionId, 1), 10000L);
                        // Loaded without autoPlay on this path; the requested autoPlay is kept in
                        // the startup state instead.
                        loadMedia(startPositionMs, false);
                    } else {
                        // No waiting on this path: the gate is marked ready and a display mode is
                        // chosen from the resolved frame rate. Audio never changes the refresh
                        // rate.
                        this.startupGate.markReady(sessionState.id);
                        FrameRateResolution resolution = FrameRateResolver.resolve(buildPlaybackParams(null));
                        ((ValueHolder) this.startupController.resolvedMode).value = DisplayModes.select(resolution, displayState);
                        Number rate;
                        if (!isAudio && (rate = resolution.rate) != null) {
                            setRefreshRate(rate.floatValue(), false);
                        }
                        long currentModeSwitchMs = this.modeSwitchStartedAtMs;
                        // A switch counts only if a mode switch began during this call. For
                        // example, 0 then 0 means no switch, while 5000 then 8000 means a switch
                        // started meanwhile. Either that or a changed refresh rate defers loading
                        // until display monitoring calls back.
                        boolean switchedMeanwhile = currentModeSwitchMs != 0L && currentModeSwitchMs != previousModeSwitchMs;
                        if (!switchedMeanwhile && !isRefreshRateChanged()) {
                            loadMedia(startPositionMs, autoPlay);
                        } else {
                            // autoPlay is held in startPending until display monitoring runs the
                            // start callback after videoStartDelayMs.
                            startPending = autoPlay;
                            startDisplayMonitoring(sessionState.id, DisplayCheckReason.STARTUP, videoStartDelayMs,
                                    new StartPlaybackCallback(this, startPositionMs));
                        }
                    }
                    // Set after loading is dispatched, so it decides whether the next video load
                    // rebuilds the player.
                    hasStarted = true;
                    SecondarySubtitleOverlay styleOverlay = secondarySubtitleOverlay;
                    if (styleOverlay == null) {
                        Checks.throwUninitialized("secondarySubtitleOverlay");
                        throw null;
                    }
                    Object fontSizeRaw = arguments.get("secondarySubtitleFontSize");
                    Number fontSizeNumber;
                    if (fontSizeRaw instanceof Number) {
                        fontSizeNumber = (Number) fontSizeRaw;
                    } else {
                        fontSizeNumber = null;
                    }
                    Float fontSize = fontSizeNumber != null ? Float.valueOf(fontSizeNumber.floatValue()) : null;
                    Object offsetRaw = arguments.get("secondarySubtitleOffset");
                    Number offsetNumber;
                    if (offsetRaw instanceof Number) {
                        offsetNumber = (Number) offsetRaw;
                    } else {
                        offsetNumber = null;
                    }
                    Float offset = offsetNumber != null ? Float.valueOf(offsetNumber.floatValue()) : null;
                    Object textColorRaw = arguments.get("secondarySubtitleTextColor");
                    Number textColorNumber;
                    if (textColorRaw instanceof Number) {
                        textColorNumber = (Number) textColorRaw;
                    } else {
                        textColorNumber = null;
                    }
                    // Style values that are absent or non-numeric are passed as null.
                    styleOverlay.applyStyle(fontSize, offset, textColorNumber != null ? Integer.valueOf(textColorNumber.intValue()) : null);
                    return;
                }
            }
        }
    }
}
