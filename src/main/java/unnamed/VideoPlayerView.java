/*
 * Hosts a media player inside a Flutter platform view. The constructor stacks a video surface, two
 * caption layers and a black cover view in one container, builds the player through createPlayer,
 * and then starts answering the method channel. handleMethodCall sends each allowed call to the
 * method of the same name. loadSource is the main path: it decides whether to rebuild the player,
 * sets up tracks, subtitles and audio, then loads at once or after a display-mode switch or a wait
 * for the first tracks. Each load, reset and release advances sessionState.id, and deferred work
 * posted to mainHandler compares its captured id so that stale callbacks are dropped.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.media3.decoder.ffmpeg.FfmpegLibrary;
import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;
import androidx.media3.session.MediaSessionService;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.moonfin.nativevideo.DoviCompatReport;
import org.moonfin.nativevideo.DoviRpu;
import org.moonfin.nativevideo.MoonfinMediaSessionService;

/**
 * Flutter platform view that hosts the video surface and handles its method channel calls. Almost
 * every setter is a no-op when the value is unchanged, and it notifies listeners after a change.
 *
 * Many collaborators are assigned after construction. Methods that need them throw through
 * Checks.throwUninitialized when one is still null.
 */
public final class VideoPlayerView implements PlatformView, MethodChannel.MethodCallHandler {
    /**
     * Play state taken from the session record by onSeekSettled at the moment it re-enables audio
     * after a settle.
     */
    public boolean resumeAfterSettle;
    public FrameRateSettings frameRateSettings;
    public long playbackStartMs;
    /**
     * Display mode that was current when setRefreshRate first asked the window for a mode.
     * releaseDisplayModeLock compares the live mode with it to tell whether restoring will cause a
     * switch. While a preference is held, findBestDisplayMode uses its size as the reference.
     * releaseDisplayModeLock and resetWindowState set it back to null.
     */
    public DisplayModeInfo fallbackMode;
    public boolean surfaceReady;
    public long lastEventTimeMs;
    /**
     * Set true by onSeekSettled when it sees a settling session record, and false again once that
     * record is released and audio comes back.
     */
    public boolean awaitingSettle;
    public boolean isPrepared;
    public int defaultHeight;
    public Runnable pendingRunnable;
    /**
     * Last cadence statistics handed to decide. onSeekSettled and onFirstTracks pass it back into
     * buildPlaybackParams, so later frame-rate resolutions still use the measured cadence.
     */
    public IntervalClassification frameRateRequest;
    /**
     * Refresh rate last passed to setRefreshRate, after snapping to a standard rate. loadSource
     * and a player rebuild set it back to null.
     */
    public Float frameRateOverride;
    public Long lastPosition;
    public DataSourceFactory bootDataSourceFactory;
    public PlayerSourceFactory bootMediaSourceFactory;
    public VideoExtractorsFactory bootVideoExtractorsFactory;
    public AssParserFactory assParserFactory;
    /**
     * SubtitleView that createPlayer adds to captionLayout for each new player. clearInkOverlay
     * detaches and releases it before a rebuild, so only one exists at a time.
     */
    public SubtitleView inkView;
    public boolean hasStarted;
    public TrackSelectionController trackSelector;
    public String subtitleCodec;
    public boolean isExternalSubtitle;
    public boolean isBitmapSubtitle;
    public boolean isSubtitleVisible;
    public EdgeStyle overlayStyle;
    public boolean isLive;
    /**
     * Bytes read from the asset fonts/NotoSans-Regular.ttf by createPlayer and kept here so the
     * asset is read once. If the read fails the field stays null and the next createPlayer tries
     * again.
     */
    public byte[] drmKeyBytes;
    /**
     * Rebuild request. recoverPassthroughSilence sets it, and the next loadSource rebuilds the
     * player whenever it is true and then clears it. This is separate from isReleased, which marks
     * a torn-down player.
     */
    public boolean released;
    /**
     * 1-based position within getTracks(1). updateTrackDefaults fills it only while it is null,
     * and resetTrackState clears it.
     */
    public Integer audioTrackIndex;
    public boolean backgroundAllowed;
    public boolean firstFrameRendered;
    public int activeAudioSessionId;
    public boolean downmixEnabled;
    /**
     * True from releasePlayer until reattachIfSuspended. While set, the player object has been
     * released, and finishStartup, decide and the startDisplayMonitoring callback all return
     * early.
     */
    public boolean isReleased;
    public Float defaultVolume;
    public boolean frameRateSet;
    public String audioLanguage;
    public boolean useResolvedFrameRate;
    /**
     * Arguments of the last loadSource call that passed a map, as later changed by putParams.
     * reloadIfStopped reloads from a copy of it, and resetPlayer clears it, which also turns
     * putParams into a no-op.
     */
    public Map arguments;
    public long bufferStartMs;
    public long lastPositionMs;
    public int subtitleSessionId;
    /**
     * Id given by the platform-view factory. Non-negative ids are entered in
     * PlayerViewRegistry.viewsById, and the id also ends the method channel name.
     */
    public final int viewId;
    /**
     * Creation parameter that defaults to "main". Only the "main" view drives the display refresh
     * rate, uses the HLS-aware source path in createMediaSource and hands its audio listener to
     * PlayerLogBridge.
     */
    public final String channelName;
    /**
     * Handler on the main looper. Every delayed task here (watchdog, mode switch, progress,
     * subtitle, hide) is posted through it and removed through it, so all of them run on the UI
     * thread.
     */
    public final Handler mainHandler;
    public boolean isTextureMode;
    /**
     * Added to each player that createPlayer builds. It is removed before stop and release, so
     * teardown is not reported back through it.
     */
    public final PlayerEventListener playerListener;
    /**
     * Black cover view layered above the video. loadSource, resetPlayer and reattachIfSuspended
     * show it, and hideOverlayIfReady hides it once nothing blocks playback.
     */
    public final View overlayView;
    public View secondaryOverlayView;
    public final CaptionLayout captionLayout;
    public SurfaceController surfaceController;
    public Set passthroughCodecs;
    public final SessionIds sessionIds;
    public final SessionHolder sessionHolder;
    /**
     * History of frame-rate signals that matchRefreshRate updates on each check. loadSource arms
     * it for live streams, and resetModeSwitching disarms and resets it.
     */
    public final SignalHistory frameRateTracker;
    public final TimelineScratch timelineScratch;
    public float subtitleFontScale;
    public StateBridge stateBridge;
    public EventBridge eventBridge;
    public float playbackSpeed;
    public boolean applyEmbeddedStyles;
    public boolean applyEmbeddedFontSizes;
    /**
     * Typefaces keyed by font file path, used by applyTextStyle. A failed load stores null, which
     * reads back the same as a miss, so that file is tried again on the next call.
     */
    public final HashMap fontCache;
    /**
     * Replaced by createPlayer in the constructor, on a rebuild in loadSource, in
     * reattachIfSuspended and in applyAudioConfig. Apart from the constructor, each of these
     * callers has released the previous instance before building the new one.
     */
    public PlayerEngine player;
    public final SubtitleOverlay secondarySubtitleOverlay;
    public List subtitleCues;
    public static final List EXTRACTOR_FORMATS;
    public static final Set FONT_EXTENSIONS;
    public static final List PRIMARY_FONT_PREFIXES;
    public static final List FALLBACK_FONT_PREFIXES;
    public boolean resumeAfterModeSwitch;
    /**
     * Window preferredDisplayModeId captured before this view first changes it, so that
     * releaseDisplayModeLock can restore it. When nothing was captured the restore writes 0.
     */
    public Integer originalModeId;
    public PlaybackReporter reporter;
    /**
     * Session counter. loadSource, resetPlayer and releasePlayer call next(), and deferred work
     * compares the id it captured with sessionState.id so that callbacks from an earlier load are
     * dropped.
     */
    public final PlaybackSession sessionState;
    /**
     * Mode id this view has asked the window for, or null when no request is held.
     * isDisplayModeMismatch, findBestDisplayMode and startDisplayMonitoring read it.
     */
    public Integer preferredDisplayModeId;
    public WriteJob activeWrite;
    /**
     * Position saved by releasePlayer just before stopping. reloadIfStopped starts from it, and
     * resetPlayer sets it to zero.
     */
    public long resumePositionMs;
    public Integer secondarySubtitleTrackId;
    public String headerName;
    public boolean captureBusy;
    public DoviExtractorsFactory doviExtractorsFactory;
    public HttpSourceFactory httpDataSourceFactory;
    /**
     * While non-null, applyPendingTrackSettings returns false without selecting anything.
     * cancelDeferredSwitch takes it and clears it.
     */
    public volatile SubtitleSyncState pendingSubtitleSync;
    public long audioDelayMs;
    public String currentUrl;
    public boolean hasPendingCues;
    public IecOutputSession mediaSession;
    public Boolean audioOffloadOverride;
    public boolean isPreview;
    public int videoWidth;
    public long createdAtMs;
    public int videoHeight;
    /**
     * Reset to null by resetSessionState each time a player is built.
     */
    public ArrayList pendingEvents;
    public String secondarySubtitleUrl;
    public long modeSwitchStartedMs;
    public final Context context;
    /**
     * True unless the creation parameters pass false. It picks SurfaceView or TextureView for
     * every surface recreateVideoSurface builds, and that choice decides how createPlayer wires
     * the video output and how captureFrame grabs pixels.
     */
    public final boolean useSurfaceView;
    public View videoView;
    /**
     * Held as one Runnable instance so that removeCallbacks can cancel any hide that is already
     * posted.
     */
    public final Runnable hideRunnable;
    public PlayerContainer surfaceContainer;
    /**
     * Read once at construction. It selects the shorter buffer durations and the other extractor
     * buffer size in createPlayer, and is reported in the loadControl event.
     */
    public final boolean isLowRam;
    /**
     * Evaluates hasMultichannelOutput on demand. createPlayer negates the value to decide whether
     * the audio sink may offer a stereo downmix.
     */
    public final LazyValue captionView;
    public final LoudnessController audioDeviceHelper;
    public final EventChannelBridge eventChannel;
    public boolean alternateOutputEnabled;
    public volatile DoviCompatMode doviCompatMode;
    public String passthroughMode;
    public String passthroughOutput;
    /**
     * Passes the audio offset in ms to the audio sink. createPlayer and loadSource both write it
     * from audioDelayMs, bounded to -5000..5000.
     */
    public final AudioTrimmer audioDelayHolder;
    public final PlayerAnalyticsListener analyticsListener;
    public DisplayWatcher displayWatcher;
    /**
     * Tracks display-mode switching and the latest play request. setPlaying and syncPlayWhenReady
     * consult it before they touch playWhenReady.
     */
    public final FrameRateController frameRateHolder;
    public float fontScale;
    public TrackOverride trackOverride;
    public SubtitleSelection subtitleSelection;
    public String mediaType;
    public boolean audioOffloadEnabled;
    public final ViewListener audioListener;
    public final SubtitleEventListener subtitleListener;
    public boolean overlayPending;
    public long sessionStartMs;
    public Long pendingSeekMs;
    public AudioController audioController;
    public String secondarySubtitleCodec;
    public BufferConfig bufferConfig;
    public long secondarySubtitleDelayMs;
    public SourceFactory sourceFactory;
    public SessionConnector sessionConnector;
    public BandwidthTracker bandwidthTracker;
    public long subtitleDelayMs;
    public RendererSetup rendererSetup;
    public SecondarySubtitle secondarySubtitle;
    public ExternalSubtitleRenderer externalRenderer;
    public volatile boolean releasing;
    /**
     * Secondary-subtitle load state. loadSecondarySubtitle replaces it; a reset or a failure sets
     * it to null. startSecondarySubtitleLoad only goes on while it is set and its load has not
     * started.
     */
    public volatile SubtitleLoadState subtitleLoadState;
    /**
     * Kept within 0..10. LoudnessController.setBoost receives 200 times this level, so level 3
     * sends 600.
     */
    public int volumeBoostLevel;
    public boolean hasVideo;
    public Integer requestedAudioTrack;
    public Boolean lastPlayingState;
    public byte[] drmKeySetId;
    public boolean subtitleLoadSuspended;
    public boolean autoPlay;
    public boolean looping;
    public boolean stopped;
    public boolean overlayHidden;
    /**
     * Last audio mapping sent by sendTracksChangedEvent. An equal list suppresses a repeat event,
     * and resetTrackState clears it so the next mapping is always sent.
     */
    public ArrayList lastAudioTrackMapping;
    /**
     * elapsedRealtime of the last user action. 0 means none, which hadRecentUserAction treats as
     * no recent action.
     */
    public long lastUserActionRealtime;
    public View contentView;
    public PlaybackListener playbackListener;
    public PlayerSettings settings;
    public MediaCache mediaCache;
    public RenderSurface renderSurface;
    public volatile TextRendererBridge textRenderer;
    public boolean initialized;
    public String lastSourceKey;
    public Set selectedLanguages;
    public boolean autoRetry;
    /**
     * Its block state keeps hideOverlayIfReady from hiding the cover and makes resumeLiveEdge
     * pause instead of resuming.
     */
    public final PlaybackGuard playbackGuard;
    public final UiStateHolder uiStateHolder;
    public final DeadlineTracker deadlineTracker;
    public final LiveSyncController liveSync;
    public Map requestHeaders;
    public ScaleMode scaleMode;
    public List secondaryCues;
    public boolean pictureInPicture;
    public static final Set ALLOWED_METHODS;
    public boolean startPending;
    public StartupWatchdog startupWatchdog;
    public DisplayChangeListener displayListener;
    public DisplayState displayState;
    public ViewCallbacks viewCallbacks;
    public long startupBeganAtMs;
    public long videoStartDelayMs;
    public ModeSwitchTask scheduledSwitch;
    public boolean audioOverrideActive;
    public Float videoFrameRate;
    public boolean surfaceAttached;
    public Float videoRealFrameRate;
    public Float videoAverageFrameRate;
    public int audioSessionId;
    public boolean hasError;
    public Boolean videoInterlaced;
    public int subtitleOffset;
    public boolean hasPendingSeek;
    public boolean hasTrueHdAudio;
    public SubtitleLayerView subtitleLayerView;
    public boolean isLoaded;
    public SubtitleSyncState subtitleSyncState;
    public DrmSessionHolder drmSession;
    public volatile boolean stripDolbyVision;
    public String preferredAudioLanguage;
    public String preferredTextLanguage;
    public boolean selectUndeterminedText;
    public Integer closedCaptionTrackId;
    public boolean fullscreen;
    public Integer audioTrackOrdinal;
    public boolean forceDownmix;
    public CueStyle cueStyle;
    public boolean isFullscreen;
    public boolean hasSetPlaybackParameters;
    public boolean errorReported;
    public Float normalizationGainDb;
    public boolean isPrepared2;
    public String container;
    public boolean isPreviewSource;
    public int pendingAudioSessionId;
    public LayoutHelper layoutHelper;
    public final PlayerContainer containerView;
    public final ValueHolder audioAttributesHolder;
    public AudioDropTask audioDropController;
    public boolean downmixToStereo;
    /**
     * Start state of the current load: the session it accepts, autoPlay, the waiting phase and the
     * callback that startDisplayMonitoring will run. loadSource resets it for every load that has
     * a URL.
     */
    public final StartupController startupController;
    public final FirstFrameTracker firstFrameTracker;
    /**
     * Holds the current session marker. loadSource, resetPlayer and releasePlayer replace it, and
     * markReady signals that a session's start may go on.
     */
    public final StartupGate startupGate;
    public final PlaybackScope coroutineScope;
    public SecondarySubtitleStyle secondarySubtitleStyle;
    public SecondarySubtitleMode secondarySubtitleMode;
    public List activeSubtitleSources;
    /**
     * Subtitle configurations that loadMedia attaches to each MediaItem. The entry at list
     * position i carries the id i + 10000, and findTrackByUri depends on that. For this reason
     * entries are only appended or cleared all at once, never removed one by one.
     */
    public final ArrayList externalSubtitleTracks;
    public HeaderRate frameRateHint;
    public BufferingTracker bufferingTracker;
    public boolean seekPending;
    public Float aspectFactor;
    public Float frameRate;
    public long lastProgressTimeMs;
    public boolean isSurfaceAttached;
    public Float maximumFrameRate;
    public Float movePosition;
    public Boolean seamlessSwitchPreferred;
    public DelayedTask retryTask;
    public boolean isPlaybackStarted;
    public ProgressTask progressTask;
    public boolean skipSilenceEnabled;
    public String subtitleUrl;
    public Integer subtitleTrackIndex;
    public boolean isInBackground;
    public Integer pendingSubtitleIndex;
    public String pendingSubtitleCodec;
    public Boolean pendingIsExternalSubtitle;
    public Boolean pendingIsBitmapSubtitle;
    public String pendingSubtitleUrl;
    public boolean isSuspended;
    public CancelHandle sessionHandle;
    public boolean isDisposed;
    public boolean pipEnabled;
    public long startPositionMs;
    /**
     * Creation flag that is true unless false is passed. When it is false, updateProgressSchedule
     * returns at once and never posts progress ticks.
     */
    public final boolean progressUpdatesEnabled;
    public boolean passthroughEnabled;
    public String audioOutputMode;
    public String frameRateSwitchingBehavior;
    public boolean tunnelingEnabled;
    public final AudioDeviceListener audioDeviceCallback;
    public final DisplayMatchController displayMatchController;
    public final MediaControlCallback mediaControlCallback;
    public boolean attached;
    public boolean reloading;
    public boolean renderModeApplied;
    public Integer embeddedSubtitleIndex;
    public boolean textTrackPinned;
    public String externalSubtitleId;
    public boolean textSelectionDisabled;
    public long baseSubtitleDelayMs;
    public SubtitlePipeline subtitlePipeline;
    public ModeSwitchRequest modeSwitchRequest;
    public boolean prepared;
    public CustomSubtitleView customSubtitleView;
    public DelayedTask pendingSubtitleTask;
    /**
     * Custom subtitle renderer state. While it is non-null, selectTrack refuses text tracks; while
     * it is active, applyTrackSelectionParameters disables the text track type.
     */
    public volatile CustomSubtitleState subtitleState;
    public boolean hasEmbeddedSubtitles;
    public OutputInfo outputInfo;
    public boolean seeking;
    public boolean ended;
    public Boolean pendingPlayWhenReady;
    public Integer videoTrackIndex;
    public boolean modeSwitchPending;
    public boolean detached;
    public VideoCrop videoCrop;
    public boolean isTranscoded;
    public RenderView renderView;
    public SessionHelper sessionHelper;
    public volatile TrackInfo trackInfo;
    public final ChannelMixer channelMixer;
    public final DisplayModeManager displayModeManager;
    public StatsTracker statsTracker;
    /**
     * Requested renderer mode. applyRenderMode copies it into activeRenderMode, and both values
     * are reported in state and track events.
     */
    public SubtitleRendererMode renderMode = SubtitleRendererMode.NATIVE;
    public SubtitleRendererMode activeRenderMode = SubtitleRendererMode.NATIVE;
    public float pixelAspectRatio;
    public boolean offloadBlocked;
    public boolean textTracksRequested;
    public boolean restoring;
    public PlayerSession playerSession;
    public HdmiAudioReceiver displayReceiver;
    public boolean modeSwitchApplied;
    public PlaybackEventSink eventSink;
    public MediaSourceProvider mediaSourceProvider;
    public FrameRateTask pendingFrameRateTask;
    public SubtitleSyncTimeout subtitleSyncTimeout;
    public String cachedTag;
    public String drmLicenseUrl;
    public boolean retryToken;
    public int defaultWidth;
    public Float requestedFrameRate;
    public SurfaceBinder surfaceBinder;
    public SubtitleStyleState subtitleStyleState;
    public boolean fontSizeApplied;

    static {
        // Container formats handed to BootExtractorsFactory in createPlayer, for every player this
        // class builds.
        EXTRACTOR_FORMATS = List.of("flv", "flac", "wav", "mp4", "amr", "ps", "ogg", "ts", "matroska", "adts", "ac3", "ac4",
                "mp3", "avi");
        // Lower-case file extensions accepted when createPlayer scans /system/fonts. The extension
        // is lower-cased before the check, so "TTF" also passes.
        FONT_EXTENSIONS = Set.of("ttf", "otf", "ttc");
        // Searched in this order. The first prefix that matches any file under /system/fonts
        // supplies the single primary subtitle font.
        PRIMARY_FONT_PREFIXES = List.of("Roboto-Regular", "NotoSans-Regular", "DroidSans");
        // Each prefix contributes at most one system font, so a device with several files per
        // family still registers one file per family.
        FALLBACK_FONT_PREFIXES = List.of("NotoSansCJK", "NotoSansArabic", "NotoSansHebrew", "NotoSansThai",
                "NotoSansDevanagari", "NotoSansBengali", "NotoSansTamil", "NotoSansArmenian", "NotoSansGeorgian",
                "NotoSansEthiopic", "NotoSansKhmer", "NotoSansSymbols", "NotoColorEmoji");
        // Gate for handleMethodCall. Each name here has its own case in the dispatch switch, and
        // any other name is answered with notImplemented before its arguments are read.
        ALLOWED_METHODS = Set.of("loadSource", "setPlaying", "pausePlayback", "setRepeatMode", "setSkipSilence",
                "setVolumeBoost", "setDownmixEnabled", "setHeaders", "setSubtitleDelay", "setRenderMode",
                "applyResizeMode", "applyTextStyle", "addSubtitleFromMap", "setSecondarySubtitle",
                "setSecondarySubtitleDelay", "selectTrack", "selectClosedCaptionTrack", "clearTrackLimit",
                "resetSubtitleState", "applyPendingTrackSettings", "resumeLiveEdge", "reloadIfStopped", "resetPlayer",
                "releasePlayer", "reattachIfSuspended", "captureFrame", "getPlaybackInfo", "buildLiveDiagnostics",
                "isPreviewOnly", "hasSsaSubtitles", "dispose", "seekTo", "setPlaybackSpeed");
    }

    /**
     * Created by the platform-view factory with the view id and the creation arguments Dart passed.
     * Answers method calls on the channel "moonfin_native_video/" + viewId.
     */
    public VideoPlayerView(Context context, int viewId, Map creationParams, BinaryMessenger messenger) {
        // A null creationParams map is read as an empty map, so every parameter then takes its
        // default.
        Map params = creationParams != null ? creationParams : Map.of();
        this.context = context;
        this.viewId = viewId;
        // Example: no "channelName" entry gives "main", which enables the refresh-rate and HLS
        // paths.
        this.channelName = String.valueOf(params.getOrDefault("channelName", "main"));
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Only an explicit false turns the SurfaceView off. A missing value, or one that is not a
        // Boolean, keeps it on.
        this.useSurfaceView = !Boolean.FALSE.equals(params.get("useSurfaceView"));
        this.progressUpdatesEnabled = !Boolean.FALSE.equals(params.get("progressUpdatesEnabled"));
        // Throws if the ActivityManager service is missing. The result is fixed for the life of
        // this view.
        this.isLowRam = context.getSystemService(ActivityManager.class).isLowRamDevice();
        // "disabled" and "manual" are the only values createPlayer treats specially; any other
        // string, including this default, selects AUTO.
        this.passthroughMode = String.valueOf(params.getOrDefault("passthroughMode", "auto"));
        Object codecs = params.get("passthroughCodecs");
        // Copied into a new HashSet, so changes made later by recoverPassthroughSilence never
        // touch the list Dart passed. A value that is not a list gives an empty set.
        this.passthroughCodecs = codecs instanceof List ? new HashSet((List) codecs) : new HashSet();
        this.passthroughOutput = (String) params.get("passthroughOutput");
        this.frameRateSwitchingBehavior = (String) params.get("frameRateSwitchingBehavior");
        this.containerView = new PlayerContainer(context);
        this.captionLayout = new CaptionLayout(context);
        this.secondarySubtitleOverlay = new SubtitleOverlay(context);
        this.overlayView = new View(context);
        // Starts opaque black so nothing shows through before the first frame; hideOverlayIfReady
        // later sets it to GONE.
        this.overlayView.setBackgroundColor(Color.BLACK);
        // Stored as a field so that the same instance can be posted and cancelled.
        this.hideRunnable = this::hideOverlayIfReady;
        this.fontCache = new HashMap();
        this.externalSubtitleTracks = new ArrayList();
        this.captionView = new LazyValue(this::hasMultichannelOutput);
        this.playerListener = new PlayerEventListener(this);
        this.analyticsListener = new PlayerAnalyticsListener(this);
        this.subtitleListener = new SubtitleEventListener(this);
        this.audioListener = new ViewListener(1, this);
        this.audioDeviceCallback = new AudioDeviceListener(2, this);
        this.mediaControlCallback = new MediaControlCallback(this);
        this.eventChannel = new EventChannelBridge(messenger);
        this.audioDelayHolder = new AudioTrimmer();
        this.audioDeviceHelper = new LoudnessController();
        this.audioAttributesHolder = new ValueHolder();
        this.channelMixer = new ChannelMixer();
        this.sessionIds = new SessionIds();
        this.sessionHolder = new SessionHolder();
        this.sessionState = new PlaybackSession();
        this.timelineScratch = new TimelineScratch();
        this.startupController = new StartupController();
        this.firstFrameTracker = new FirstFrameTracker();
        this.startupGate = new StartupGate();
        this.coroutineScope = new PlaybackScope();
        this.frameRateTracker = new SignalHistory();
        this.frameRateHolder = new FrameRateController();
        this.displayModeManager = new DisplayModeManager();
        this.displayMatchController = new DisplayMatchController();
        this.playbackGuard = new PlaybackGuard();
        this.uiStateHolder = new UiStateHolder();
        this.deadlineTracker = new DeadlineTracker();
        this.liveSync = new LiveSyncController();
        this.scaleMode = ScaleMode.FIT;
        this.reporter = new PlaybackReporter(this);
        // Must run before createPlayer, because createPlayer casts videoView to SurfaceView or
        // TextureView to wire the output. It inserts the surface at child index 0, under the
        // layers added next.
        recreateVideoSurface();
        // Added after the surface, so captions are drawn above the video.
        containerView.addView(captionLayout, new FrameLayout.LayoutParams(-1, -1));
        containerView.addView(secondarySubtitleOverlay.captionView, new FrameLayout.LayoutParams(-1, -1));
        // Added last, so the black cover sits above both caption layers until it is hidden.
        containerView.addView(overlayView, new FrameLayout.LayoutParams(-1, -1, 17));
        // Builds the first player. For video, the first loadSource rebuilds it anyway, because
        // mediaType is still null and so never equals the new media type.
        this.player = createPlayer();
        // Views created with a negative id are kept out of the registry, and dispose skips them in
        // the same way.
        if (viewId >= 0) {
            PlayerViewRegistry.viewsById.put(viewId, this);
        }
        // Static slot. sendStateEvent only sends while this view is the one stored here, so the
        // most recently constructed view wins.
        EventBridge.currentPlayer = this;
        MediaControlRegistry.activeCallback = mediaControlCallback;
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        if (audioManager != null) {
            // Audio device changes are reported on the main thread through mainHandler.
            // unregisterListeners removes this callback again.
            audioManager.registerAudioDeviceCallback(audioDeviceCallback, mainHandler);
        }
        // Registered last, so that no method call can arrive before every final field and the
        // player exist.
        new MethodChannel(messenger, "moonfin_native_video/" + viewId).setMethodCallHandler(this);
    }

    // One Flutter method per handler, under the handler's name.
    public final void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        // Runs on the platform thread that Flutter uses for channel calls. Exceptions from a
        // handler are not caught here, so they propagate out of the call instead of reaching
        // result.
        String method = call.method;
        // Names outside ALLOWED_METHODS are rejected before any argument is touched.
        if (!ALLOWED_METHODS.contains(method)) {
            result.notImplemented();
            return;
        }
        Object args = call.arguments;
        // map is null for arguments that are not maps. applyTextStyle, addSubtitleFromMap and
        // setSecondarySubtitle accept null and then use defaults or ignore the call.
        Map map = args instanceof Map ? (Map) args : null;
        Object reply = null;
        switch (method) {
            case "loadSource": loadSource(args); break;
            // Only a real true plays. A missing key, null or a non-Boolean value all pause.
            case "setPlaying": setPlaying(Boolean.TRUE.equals(argument(args, "playing"))); break;
            case "pausePlayback": pausePlayback(); break;
            case "setRepeatMode": setRepeatMode(args); break;
            case "setSkipSilence": setSkipSilence(args); break;
            case "setVolumeBoost": setVolumeBoost(args); break;
            case "setDownmixEnabled": setDownmixEnabled(Boolean.TRUE.equals(argument(args, "enabled"))); break;
            case "setHeaders": setHeaders(args); break;
            case "setSubtitleDelay": setSubtitleDelay(args); break;
            case "setRenderMode": setRenderMode(args); break;
            case "applyResizeMode": applyResizeMode(args); break;
            case "applyTextStyle": applyTextStyle(map); break;
            case "addSubtitleFromMap": addSubtitleFromMap(map); break;
            case "setSecondarySubtitle": setSecondarySubtitle(map, false); break;
            // setSecondarySubtitleDelay reads the "delayMs" entry, or the bare number when the
            // argument is not a map.
            case "setSecondarySubtitleDelay": setSecondarySubtitleDelay(toLong(args)); break;
            // Example: {"type": 3, "index": 2} gives 3 and 2, because argument returns the entry
            // and toLong(3) returns a bare number unchanged. A missing key gives 0, which
            // selectTrack rejects as out of range.
            case "selectTrack": reply = selectTrack((int) toLong(argument(args, "type")), (int) toLong(argument(args, "index"))); break;
            case "selectClosedCaptionTrack": reply = selectClosedCaptionTrack((int) toLong(argument(args, "index"))); break;
            case "clearTrackLimit": clearTrackLimit(); break;
            case "resetSubtitleState": resetSubtitleState(); break;
            case "applyPendingTrackSettings": reply = applyPendingTrackSettings(); break;
            case "resumeLiveEdge": resumeLiveEdge(); break;
            case "reloadIfStopped": reloadIfStopped(); break;
            case "resetPlayer": resetPlayer(); break;
            case "releasePlayer": releasePlayer(); break;
            case "reattachIfSuspended": reattachIfSuspended(); break;
            // captureFrame answers result itself, possibly later from the PixelCopy callback, so
            // this case returns instead of falling through to success.
            case "captureFrame": captureFrame(result); return;
            case "getPlaybackInfo": reply = getPlaybackInfo(); break;
            case "buildLiveDiagnostics": reply = buildLiveDiagnostics(); break;
            case "isPreviewOnly": reply = isPreviewOnly(args); break;
            case "hasSsaSubtitles": reply = hasSsaSubtitles(); break;
            case "dispose": dispose(); break;
            case "seekTo": seekTo(args); break;
            case "setPlaybackSpeed": setPlaybackSpeed(args); break;
        }
        // Each other call is answered at once; void handlers send null.
        result.success(reply);
    }

    // A call's value: the argument itself, or its entry under key when the argument is a map.
    public static Object argument(Object args, String key) {
        // Example: under key "playing", the map {"playing": true} yields true, a bare true yields
        // true, and a map without the key yields null.
        return args instanceof Map ? ((Map) args).get(key) : args;
    }

    /**
     * Goes through argument with the key "delayMs". A map argument therefore yields its "delayMs"
     * entry, and a bare number is used as it stands.
     */
    public static long toLong(Object value) {
        Object number = argument(value, "delayMs");
        // Anything that is not a Number, including null and strings such as "500", becomes 0.
        return number instanceof Number ? ((Number) number).longValue() : 0L;
    }

    /**
     * Reads every style key with a fallback, so a null map (as sent by applyCueStyle) resets text,
     * background and stroke colours, shadow and weight to their defaults. The embedded-style flags
     * and the font size keep their previous values. The same values are then applied to
     * captionLayout and copied into the secondary subtitle overlay.
     */
    public final void applyTextStyle(Map styleMap) {
        Typeface typeface = Typeface.DEFAULT;

        Object obj = styleMap != null ? styleMap.get("textColor") : null;
        Number number = obj instanceof Number ? (Number) obj : null;
        // Default text colour -1 is used whenever "textColor" is missing or not a number.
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
        // Weight 400 is the default. It only matters for bold when "bold" is absent, and it is
        // copied to the secondary overlay either way.
        int intValue4 = number5 != null ? number5.intValue() : 400;
        Object obj6 = styleMap != null ? styleMap.get("bold") : null;
        Boolean bool = obj6 instanceof Boolean ? (Boolean) obj6 : null;
        // An explicit "bold" always wins. Otherwise a weight of 600 or more counts as bold, so
        // weight 700 with no "bold" key picks "boldFontPath".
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
        // strokeScale defaults to 1.0, which alone never creates an EdgeStyle because the check
        // below needs a value above 1.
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
        // The font path key follows the bold decision, so a bold style never reads "fontPath".
        String key = booleanValue ? "boldFontPath" : "fontPath";
        Object obj14 = styleMap != null ? styleMap.get(key) : null;
        String str = obj14 instanceof String ? (String) obj14 : null;
        // Edge type 1 (outline) whenever a stroke color is set
        int edgeType = intValue3 != 0 ? 1 : 0;
        // These flags are only overwritten when the map carries them; a missing key leaves the
        // value from loadSource or an earlier call.
        if (bool2 != null) {
            this.applyEmbeddedStyles = bool2.booleanValue();
        }
        if (bool3 != null) {
            this.applyEmbeddedFontSizes = bool3.booleanValue();
        }
        // Runs after the flags are stored and before the typeface work; it may reload media when
        // the renderer choice now needs the custom tree.
        updateSubtitleRendering();
        Typeface typefaceJ = null;
        // An empty or missing path skips the cache and falls back to the default typeface below.
        if (str != null && str.length() != 0) {
            HashMap hashMap = this.fontCache;
            typefaceJ = (Typeface) hashMap.get(str);
            if (typefaceJ == null) {
                try {
                    // Typeface.createFromFile throws a RuntimeException for a missing or
                    // unreadable file; that is logged and the default is used.
                    typefaceJ = Typeface.createFromFile(new File(str));
                } catch (RuntimeException e) {
                    Log.w("MoonfinSubtitles", "Subtitle font failed to load: " + str, e);
                }
                hashMap.put(str, typefaceJ);
            }
        }
        if (typefaceJ == null) {
            // Without a loaded file, bold uses Typeface.BOLD (1) on the default family.
            typefaceJ = booleanValue ? Typeface.create(typeface, 1) : typeface;
        }
        boolean z = edgeType == 1;
        // An EdgeStyle is built only for an outline whose strokeScale is above 1, or when a shadow
        // colour is set. Example: stroke set with scale 1.5 gives one; stroke set with scale 1.0
        // and no shadow gives null.
        EdgeStyle edgeStyle = (z && floatValue > 1.0f) || intValue5 != 0
                ? new EdgeStyle(floatValue, z, intValue5, floatValue2, floatValue3)
                : null;
        this.overlayStyle = edgeStyle;
        // The third value is 0 in every case; only the edge type and its colour change with the
        // input.
        TextStyle textStyle = new TextStyle(intValue, intValue2, 0, edgeType, intValue3, typefaceJ);
        CaptionLayout captionLayout = this.captionLayout;
        captionLayout.setStyle(textStyle);

        if (floatOrNull2 != null) {
            // Font size 24 maps to 6% of the view height, never below 1%
            float fraction = floatOrNull2.floatValue() / 24.0f * 0.06f;
            captionLayout.setFractionalTextSize(fraction < 0.01f ? 0.01f : fraction);
            // The ink renderer uses a separate scale with 20 as the unit size, e.g. fontSize 30
            // gives 1.5. It is stored even when inkView is null, and createPlayer applies it to
            // the next SubtitleView.
            this.subtitleFontScale = floatOrNull2.floatValue() / 20.0f;
            SubtitleView subtitleView = this.inkView;
            if (subtitleView != null) {
                subtitleView.setFontScale(this.subtitleFontScale);
            }
        }
        if (floatOrNull3 != null) {
            // The offset is used as a fraction of the bottom padding, bounded to 0..0.95, so 1.2
            // becomes 0.95.
            captionLayout.setBottomPaddingFraction(Ranges.clamp(floatOrNull3.floatValue(), 0.0f, 0.95f));
        }

        // Declared final and assigned in the constructor, so in practice the throw path is never
        // taken.
        SubtitleOverlay subtitleOverlay = this.secondarySubtitleOverlay;
        if (subtitleOverlay == null) {
            Checks.throwUninitialized("secondarySubtitleOverlay");
            throw null;
        }
        boolean z2 = this.applyEmbeddedStyles;
        boolean z3 = this.applyEmbeddedFontSizes;
        EdgeStyle edgeStyle2 = this.overlayStyle;

        // The overlay's caption view gets the embedded-style flag directly; the other values are
        // copied into fields and applied together by applyStyle.
        subtitleOverlay.captionView.setApplyEmbeddedStyles(z2);
        subtitleOverlay.embeddedStyles = z2;
        subtitleOverlay.embeddedFontSizes = z3;
        subtitleOverlay.primaryColor = intValue;
        subtitleOverlay.backgroundColor = intValue2;
        subtitleOverlay.strokeColor = intValue3;
        // As with captionLayout, the overlay keeps its previous size when the map has no
        // "fontSize".
        if (floatOrNull2 != null) {
            subtitleOverlay.fontSize = floatOrNull2.floatValue();
        }
        subtitleOverlay.fontWeight = intValue4;
        subtitleOverlay.typeface = typefaceJ;
        subtitleOverlay.overlayStyle = edgeStyle2;
        if (floatOrNull3 != null) {
            subtitleOverlay.bottomPadding = Ranges.clamp(floatOrNull3.floatValue(), 0.0f, 0.95f);
        }
        // applyStyle applies the copied fields, and refresh redraws with them.
        subtitleOverlay.applyStyle();
        subtitleOverlay.refresh();
    }

    /**
     * Tears down the ink SubtitleView before a rebuild. The ink listener is removed first, so no
     * callback reaches this view after the SubtitleView leaves the layout. Then destroyed is set
     * and release is called.
     */
    public final void clearInkOverlay() {
        SubtitleView subtitleView = this.inkView;
        if (subtitleView != null) {
            subtitleView.setOnInkChanged(null);
            this.captionLayout.removeView(subtitleView);
            subtitleView.destroyed = true;
            subtitleView.release();
        }
        this.inkView = null;
        // Also empties the primary cue list so that stale cues from the old player are not drawn
        // with the new one.
        this.subtitleCues = EmptyValues.list;
        if (this.secondarySubtitleOverlay != null) {
            updateSecondarySubtitleOverlay();
        }
    }

    /**
     * Takes one frame-rate reading for the session i, updates frameRateTracker with it, and
     * normally chains the next check through scheduleNextCheck. Only measured or header readings
     * count; other sources reset the history.
     */
    public final void matchRefreshRate(int i, FrameRateInfo info) {
        boolean z;
        FrameRateSource rateSource = info.source;
        FrameRateSource measured = FrameRateSource.MEASURED;
        SignalHistory signalHistory = this.frameRateTracker;
        // Readings from other sources reset the history, but the periodic checks still continue.
        if (rateSource != measured && rateSource != FrameRateSource.HEADER) {
            signalHistory.reset();
            scheduleNextCheck(i);
            return;
        }
        Float f = info.value;
        // A reading without a value ends this chain: nothing is rescheduled.
        if (f == null) {
            return;
        }
        float fFloatValue = f;
        // Only the main view with scale-on-device or scale-on-TV switching records readings. Other
        // views end the chain here.
        if (this.channelName.equals("main") && isScaledPlayback()) {
            SignalFrame signal = FrameSignals.toSignal(info, this.frameRateSettings);
            boolean z2 = this.useResolvedFrameRate;
            SessionHolder sessionHolder = this.sessionHolder;
            // With useResolvedFrameRate, a reading the resolver accepts is recorded as eligible at
            // once, without looking at display modes.
            if (z2) {
                SignalFrame resolved = ((FrameRateResolver) sessionHolder.resolver).resolve(signal);
                if (resolved != null) {
                    long jElapsedRealtime = SystemClock.elapsedRealtime();
                    PlaybackPosition position = buildPlaybackPosition(i);
                    this.frameRateTracker.update(jElapsedRealtime, position, signal, true, null);

                    Handler handler = EventBridge.handler;
                    // Offset since playbackStartMs, e.g. a reading 90 000 ms after the start sends
                    // an event stamped 90 000.
                    long j = jElapsedRealtime - this.playbackStartMs;
                    EventBridge.sendEvent(FrameRateResolver.withOffset(resolved, j));
                    scheduleNextCheck(i);
                    return;
                }
            }
            // No activity, window manager or display (for example an application context) ends the
            // chain without updating the history.
            Activity activity = getActivity();
            if (activity != null) {
                WindowManager windowManager = activity.getWindowManager();
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        // The snapped rate is used only for the display check; the history
                        // receives the raw reading.
                        float fSnapRate = ViewUtils.snapRate(fFloatValue);
                        float refreshRate = display.getMode().getRefreshRate();
                        Display.Mode[] supportedModes = display.getSupportedModes();
                        List modeList;
                        // A null array from getSupportedModes is passed on as an empty list.
                        if (supportedModes != null) {
                            ArrayList arrayList = new ArrayList(supportedModes.length);
                            modeList = arrayList;
                            for (Display.Mode mode : supportedModes) {
                                arrayList.add(createDisplayModeInfo(mode));
                            }
                        } else {
                            modeList = null;
                        }
                        // The reading is eligible when the current refresh rate already suits the
                        // snapped rate, or when findBestDisplayMode would keep the current mode.
                        // If no mode fits, it is eligible when no fallback was captured or the
                        // display is still in the fallback mode.
                        if (ViewUtils.isRateSupported(refreshRate, fSnapRate, modeList == null ? EmptyValues.list : modeList)) {
                            z = true;
                        } else {
                            Display.Mode modeFindBestDisplayMode = findBestDisplayMode(display, fSnapRate);
                            if (modeFindBestDisplayMode != null) {
                                z = modeFindBestDisplayMode.getModeId() == display.getMode().getModeId();
                            } else {
                                DisplayModeInfo modeSnapshot = this.fallbackMode;
                                z = modeSnapshot == null || modeSnapshot.modeId == display.getMode().getModeId();
                            }
                        }
                        long jElapsedRealtime2 = SystemClock.elapsedRealtime();

                        boolean frameRateChanged;
                        // The frame-rate comparison only runs when the history is enabled and is
                        // either disabled or last seen more than 15 000 ms ago. Example: enabled,
                        // not disabled, last seen 20 s ago, so it compares; last seen 5 s ago, so
                        // it counts as unchanged.
                        if (!signalHistory.enabled || (!signalHistory.disabled && jElapsedRealtime2 - signalHistory.lastSeen <= 15000L)) {
                            frameRateChanged = false;
                        } else {
                            FrameRateInfo currentFrameInfo = sessionHolder.currentFrameInfo();

                            frameRateChanged = false;
                            if (currentFrameInfo != null && MiscUtils.hasFrameRateChanged(currentFrameInfo, info)) {
                                frameRateChanged = true;
                            }
                        }

                        PlaybackPosition position2 = buildPlaybackPosition(i);
                        // A reading counts as eligible only when the display suits it and the
                        // frame rate has not changed since the session's current info.
                        boolean eligible = z && !frameRateChanged;
                        FrameRateInfo currentFrameInfo2 = sessionHolder.currentFrameInfo();
                        Float fValueOf = currentFrameInfo2 != null ? currentFrameInfo2.value : null;
                        this.frameRateTracker.update(jElapsedRealtime2, position2, signal, eligible, fValueOf);
                        // Chains the next check from the tracker's next deadline, so readings keep
                        // coming while the session lasts.
                        scheduleNextCheck(i);
                    }
                }
            }
        }
    }

    /**
     * Ends a settle for session resultId: audio is enabled again, the player re-seeks to where it
     * is, and play or pause is restored as recorded. Calls for an older session, or after release,
     * are ignored.
     */
    public final void onSeekSettled(int resultId) {
        if (!this.released && !this.isReleased && resultId == this.sessionState.id) {
            SettleState settleState = (SettleState) ((SessionRecord) this.sessionHolder.record).settleState;
            SettleState settleState2 = SettleState.SETTLING;
            if (settleState == settleState2) {
                // Marks the wait before the track check, so a settle that arrives before any
                // tracks are known leaves awaitingSettle true.
                this.awaitingSettle = true;
                if (!this.player.getCurrentTracks().groups.isEmpty()) {
                    SessionHolder sessionHolder = this.sessionHolder;
                    // Captured before the record is released, because that change may alter what
                    // the record reports.
                    boolean z = ((SessionRecord) sessionHolder.record).wasPlaying;
                    if (sessionHolder.matches(resultId)) {
                        SessionRecord sessionRecord = (SessionRecord) sessionHolder.record;
                        Integer pendingTrackId = (Integer) sessionRecord.pendingTrackId;
                        // Only the record whose pending track id matches this session, and which
                        // is still settling, is released, so a second call for the same id does
                        // nothing.
                        if (pendingTrackId != null && pendingTrackId.intValue() == resultId && (SettleState) sessionRecord.settleState == settleState2) {
                            sessionRecord.settleState = SettleState.RELEASED;

                            this.awaitingSettle = false;
                            this.resumeAfterSettle = z;
                            TrackSelectionController trackSelector = this.trackSelector;
                            if (trackSelector == null) {
                                Checks.throwUninitialized("trackSelector");
                                throw null;
                            }
                            TrackParameters trackParametersI = trackSelector.getParameters();
                            TrackParametersBuilder trackParametersBuilder = new TrackParametersBuilder(trackParametersI);
                            // Track type 1 is audio, as getAudioTracks shows; clearing its
                            // disabled flag undoes disableTrackRendering.
                            trackParametersBuilder.setTrackTypeDisabled(1, false);
                            TrackParameters trackParameters = new TrackParameters(trackParametersBuilder);
                            trackSelector.setParameters(trackParameters);
                            PlayerEngine exoPlayer = this.player;

                            PlayerCommand playerCommand = new PlayerCommand(resultId, 2, this);
                            // Seeking to the current position makes the player start over from the
                            // same point with audio enabled; the PlayerCommand message follows it
                            // on the player's queue.
                            exoPlayer.seekTo(exoPlayer.getCurrentPosition());
                            exoPlayer.createMessage(playerCommand).send();

                            // Restores the play state recorded before settling, so a paused
                            // session stays paused.
                            setPlaying(z);
                            sendStateEvent();
                            IntervalClassification frameRateRequest = this.frameRateRequest;
                            if (frameRateRequest != null) {
                                // With cadence statistics from decide, the display is matched
                                // again now that audio and video are running, tagged with this
                                // session.
                                FrameRateHints playbackParamsBuildPlaybackParams = buildPlaybackParams(frameRateRequest);
                                FrameRateInfo frameInfoResolveFrameRate = MiscUtils.resolveFrameRate(playbackParamsBuildPlaybackParams);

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
     * Returns the HLS period id and the absolute position for the current playback point, or null
     * when snapshotId is stale, the timeline is empty, or an index or offset is out of range.
     */
    public final PlaybackPosition buildPlaybackPosition(int snapshotId) {
        if (snapshotId == this.sessionState.id) {
            PlaybackTimeline currentTimeline = this.player.getCurrentTimeline();

            if (!currentTimeline.isEmpty()) {
                PlayerEngine player2 = this.player;
                PlaybackTimeline currentTimeline2 = player2.getCurrentTimeline();
                // The window tag is an HlsManifest only for HLS sources; other sources fall
                // through with info == null and cueIndex 0.
                Object orObj = currentTimeline2.isEmpty() ? null : currentTimeline2.getWindow(player2.getCurrentMediaItemIndex(), player2.window, 0L).tag;
                HlsManifest timelineTag = orObj instanceof HlsManifest ? (HlsManifest) orObj : null;
                long currentPosition = this.player.getCurrentPosition();
                TimelineScratch scratch = this.timelineScratch;
                int windowIndex = this.player.getCurrentMediaItemIndex();
                HlsMediaPlaylist info = timelineTag != null ? timelineTag.info : null;
                TimelineWindow window2 = (TimelineWindow) scratch.window;
                // The bounds checks guard getWindow and getUidOfPeriod against a timeline that
                // changed between calls.
                if (!currentTimeline.isEmpty() && currentPosition >= 0L && windowIndex >= 0 && windowIndex < currentTimeline.getWindowCount()) {
                    currentTimeline.getWindow(windowIndex, window2, 0L);
                    int firstPeriodIndex = window2.firstPeriodIndex;
                    if (firstPeriodIndex >= 0 && firstPeriodIndex < currentTimeline.getPeriodCount()) {
                        Object uid = currentTimeline.getUidOfPeriod(firstPeriodIndex);
                        long defaultPositionMs = AudioUtils.microsToMillis(window2.positionInFirstPeriodUs);
                        if (defaultPositionMs >= 0L) {
                            int cueIndex;
                            if (info != null) {
                                // Segment start times are in µs, so the position in ms is scaled
                                // by 1000.
                                long positionUs = 1000L * currentPosition;
                                List audioCues = info.segments;
                                int size = audioCues.size();
                                long timeUs = Long.MIN_VALUE;
                                cueIndex = 0;
                                int i2 = 0;
                                // Latest segment or part starting at or before the current position
                                while (i2 < size) {
                                    Object next = audioCues.get(i2);
                                    i2++;
                                    HlsSegment cueGroup = (HlsSegment) next;
                                    long timeUs2 = cueGroup.timeUs;
                                    int index = cueGroup.index;
                                    // Ties go to the later entry because >= is used; with segments
                                    // at 0, 6 s and 12 s and a position of 8 s, the segment at 6 s
                                    // wins.
                                    if (timeUs2 <= positionUs && timeUs2 >= timeUs) {
                                        cueIndex = index;
                                        timeUs = timeUs2;
                                    }
                                    List children = cueGroup.children;
                                    int childCount = children.size();
                                    int i3 = 0;
                                    while (i3 < childCount) {
                                        Object next2 = children.get(i3);
                                        i3++;
                                        HlsSegmentBase cueEvent = (HlsPart) next2;
                                        long timeUs3 = cueEvent.timeUs;
                                        int index3 = cueEvent.index;
                                        if (timeUs3 <= positionUs && timeUs3 >= timeUs) {
                                            timeUs = timeUs3;
                                            cueIndex = index3;
                                        }
                                    }
                                }
                                // Trailing parts are checked after the segments, so a part at or
                                // before the position and not earlier than the best segment wins.
                                List trailingCues = info.trailingParts;
                                int trailingCount = trailingCues.size();
                                int i3 = 0;
                                while (i3 < trailingCount) {
                                    Object next3 = trailingCues.get(i3);
                                    i3++;
                                    HlsSegmentBase cueEvent2 = (HlsPart) next3;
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
                            // The sequence number is the playlist's media sequence plus the chosen
                            // index. The position adds the window's offset within its first period
                            // and saturates at Long.MAX_VALUE; e.g. an offset of 1000 and a
                            // position of 5000 give 6000.
                            return new PlaybackPosition(new PeriodId((info != null ? info.mediaSequence : 0) + cueIndex, scratch.trackKind, uid),
                                    Long.MAX_VALUE - defaultPositionMs >= currentPosition ? defaultPositionMs + currentPosition : Long.MAX_VALUE);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Writes settings into the stored load arguments so that a later reloadIfStopped replays them.
     * It is a no-op until loadSource has stored a map, and after resetPlayer.
     */
    public final void putParams(Pair2... pairs) {
        Map params = this.arguments;
        if (params == null) {
            return;
        }
        // Copies into a new LinkedHashMap instead of writing into the map that came from the
        // channel call; insertion order is kept and a repeated key replaces its value.
        Map params2 = new LinkedHashMap<>(params);

        for (int i = 0; i < pairs.length; i++) {
            Pair2 pair = pairs[i];
            params2.put((String) pair.first, pair.second);
        }

        this.arguments = params2;
    }

    /**
     * Picks a source factory for mediaItem. The main view, when not playing audio, builds a fresh
     * factory per item, using the HLS factory for plain HLS; other views and audio use
     * bootMediaSourceFactory. Each branch throws through Checks.throwUninitialized if createPlayer
     * has not yet set its factories.
     */
    public final PlayerSource createMediaSource(MediaItem mediaItem) {
        if (this.channelName.equals("main") && !Checks.areEqual(this.mediaType, "audio")) {
            // The suppliers capture this session's id, so work they feed can be told apart from an
            // older load.
            int trackId = this.sessionState.id;
            TrackIdSupplier ru = new TrackIdSupplier(this, trackId, 0);
            TrackIdSupplier ru2 = new TrackIdSupplier(this, trackId, 1);
            TrackIdSupplier ru3 = new TrackIdSupplier(this, trackId, 2);

            AnyHolder anyHolder = new AnyHolder(ru, ru2, ru3, 24);
            LocalConfig settings = mediaItem.localConfig;
            if (settings != null) {
                ItemRange range = mediaItem.clipping;
                // Unclipped HLS streams without DRM go through the HLS factory
                if (this.channelName.equals("main") && !Checks.areEqual(this.mediaType, "audio") && settings.drmConfig == null
                        && range.startPositionMs == 0L && range.endPositionMs == Long.MIN_VALUE && !range.relativeToDefaultPosition
                        && AudioUtils.getTrackType(settings.uri, settings.mimeType) == 2) {
                    // HLS sources use the boot data source factory, so the request headers set on
                    // httpDataSourceFactory apply to playlist and segment requests.
                    DataSourceFactory dataSourceFactory = this.bootDataSourceFactory;
                    if (dataSourceFactory == null) {
                        Checks.throwUninitialized("bootDataSourceFactory");
                        throw null;
                    }
                    HlsMediaSource$Factory factory = new HlsMediaSource$Factory(dataSourceFactory);

                    RetryPolicy retryPolicy = new RetryPolicy();
                    ActionTask actionTask = new ActionTask(12, anyHolder);

                    // Load errors pass through the retry policy and the ActionTask, which holds
                    // the same session suppliers.
                    factory.loadErrorHandlingPolicy = new LoadPolicyAdapter(retryPolicy, actionTask);
                    factory.playlistParserFactory = new DelegatingWrapper(16);
                    AssParserFactory parserFactory = this.assParserFactory;
                    if (parserFactory == null) {
                        Checks.throwUninitialized("assParserFactory");
                        throw null;
                    }
                    factory.subtitleParserFactory = parserFactory;

                    // Side-loaded subtitles are not part of the HLS source, so each SubtitleConfig
                    // becomes its own source below.
                    HlsSource hlsSource = factory.createMediaSource(mediaItem);
                    LocalConfig settings2 = mediaItem.localConfig;

                    List trackOverrides = settings2.subtitleConfigs;
                    int initialCapacity = CollectionUtils.sizeOrDefault(trackOverrides, 10);
                    ArrayList arrayList = new ArrayList(initialCapacity);
                    int size = trackOverrides.size();
                    int i = 0;
                    while (i < size) {
                        Object next = trackOverrides.get(i);
                        i++;
                        SubtitleConfig entry = (SubtitleConfig) next;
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
                    // Without side-loaded subtitles the HLS source is used alone, with no merging.
                    if (arrayList.isEmpty()) {
                        return hlsSource;
                    }
                    SourceListBuilder builder = new SourceListBuilder(2);
                    builder.items.add(hlsSource);
                    builder.addAll(arrayList.toArray(new PlayerSource[0]));
                    PlayerSource[] sources = new PlayerSource[builder.items.size()];
                    PlayerSource[] sources1 = (PlayerSource[]) builder.items.toArray(sources);
                    // The HLS source comes first, followed by one source per subtitle in
                    // externalSubtitleTracks order.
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
            // Progressive media goes through the Dolby Vision extractor chain built in
            // createPlayer, wrapped with the same session suppliers.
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
        // Audio, and every view other than main, reuse the factory built once per player in
        // createPlayer.
        PlayerSourceFactory mediaSourceFactory = this.bootMediaSourceFactory;
        if (mediaSourceFactory == null) {
            Checks.throwUninitialized("bootMediaSourceFactory");
            throw null;
        }
        PlayerSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
        return mediaSource;
    }

    /**
     * Fills the default track positions from the player's current selection once a load has
     * started. A track named by an override wins over one the player merely selected.
     */
    public final void updateTrackDefaults() {
        if (this.hasStarted) {
            TrackSelectionController trackSelector = this.trackSelector;
            if (trackSelector == null) {
                Checks.throwUninitialized("trackSelector");
                throw null;
            }
            Map trackParams = trackSelector.getParameters().overrides;

            if (this.audioTrackIndex == null) {
                // An audio position chosen earlier, from a user selection or an earlier call, is
                // never overwritten.
                this.audioTrackIndex = findPreferredTrackIndex(trackParams, getTracks(1));
            }
            // Subtitle defaults are picked only while subtitles are visible and neither pendingSubtitleIndex
            // nor closedCaptionTrackId is set yet.
            if (this.isSubtitleVisible && this.pendingSubtitleIndex == null && this.closedCaptionTrackId == null) {
                Integer integer = findPreferredTrackIndex(trackParams, getTracks(3));
                if (integer != null) {
                    // On a hit, the current subtitle fields are copied into the pending ones and
                    // closedCaptionTrackId stays unset.
                    this.pendingSubtitleIndex = integer;
                    this.pendingSubtitleCodec = this.subtitleCodec;
                    this.pendingIsExternalSubtitle = this.isExternalSubtitle;
                    this.pendingIsBitmapSubtitle = this.isBitmapSubtitle;
                    this.pendingSubtitleUrl = this.subtitleUrl;
                    return;
                }
                // Without a text track, the closed-caption list is tried; the result may still be
                // null when nothing is selected there either.
                this.closedCaptionTrackId = findPreferredTrackIndex(trackParams, getClosedCaptionTracks());
            }
        }
    }

    /**
     * Builds a complete player: extractor chain, source factories, subtitle engine and fonts,
     * audio sink, load control and video output. It also resets per-session fields. Callers
     * release the old player first and assign the result to player; recreateVideoSurface must have
     * run so that videoView holds the surface kind useSurfaceView asks for.
     */
    public final PlayerEngine createPlayer() {
        PlayerLogBridge bridge = PlayerLogBridge.INSTANCE;
        // The log bridge is installed once per process; both locks are held so that two views
        // building at once cannot both install it.
        synchronized (bridge) {
            if (!PlayerLogBridge.installed) {
                PlayerLogBridge.installed = true;
                synchronized (Logger.lock) {
                    Logger.logger = bridge;
                }
            }
        }
        // Drops an event still waiting on the channel from the previous player.
        eventChannel.pendingEvent = null;
        resetSessionState();
        this.createdAtMs = SystemClock.elapsedRealtime();
        if (this.channelName.equals("main")) {
            // Only the main view's audio listener receives the log bridge's callbacks.
            PlayerLogBridge.mainListener = audioListener;
        }
        // FFmpeg decoder diagnostics are reported once per process.
        if (!FfmpegDiagnostics.reported) {
            FfmpegDiagnostics.reported = true;
            Object availableResult;
            try {
                // Any Throwable, including a missing native library, becomes a FailureResult, so
                // the diagnostics report available=false instead of crashing the build.
                availableResult = FfmpegLibrary.a.a();
            } catch (Throwable e) {
                availableResult = new FailureResult(e);
            }
            Boolean fallback = Boolean.FALSE;
            Boolean available = (Boolean) (availableResult instanceof FailureResult ? fallback : availableResult);
            Object versionResult;
            try {
                versionResult = FfmpegLibrary.getVersion();
            } catch (Throwable e) {
                versionResult = new FailureResult(e);
            }
            String version = (String) (versionResult instanceof FailureResult ? null : versionResult);
            Handler eventHandler = EventBridge.handler;
            Pair2 eventEntry = new Pair2("event", "ffmpegDecoderDiagnostics");
            Pair2 availableEntry = new Pair2("available", available);
            // A failed version lookup is reported as an empty string, never as null.
            String versionText = version == null ? "" : version;
            Pair2[] entries = new Pair2[7];
            entries[0] = eventEntry;
            entries[1] = availableEntry;
            entries[2] = new Pair2("version", versionText);
            Boolean supportsTrueHd = FfmpegDiagnostics.supportsMimeType("audio/true-hd");
            entries[3] = new Pair2("supportsTrueHd", supportsTrueHd);
            Boolean supportsDts = FfmpegDiagnostics.supportsMimeType("audio/vnd.dts");
            entries[4] = new Pair2("supportsDts", supportsDts);
            Boolean supportsDtsHd = FfmpegDiagnostics.supportsMimeType("audio/vnd.dts.hd");
            Pair2 dtsHdEntry = new Pair2("supportsDtsHd", supportsDtsHd);
            Boolean supportsEac3 = FfmpegDiagnostics.supportsMimeType("audio/eac3");
            Pair2 eac3Entry = new Pair2("supportsEac3", supportsEac3);
            entries[5] = dtsHdEntry;
            entries[6] = eac3Entry;
            EventBridge.sendEvent(Maps.mapOf(entries));
        }
        Context context = this.context;
        // A new selector per player: earlier overrides and parameters are lost, which is why
        // callers re-apply track parameters after a rebuild.
        trackSelector = new TrackSelectionController(context);
        AudioTrimmer audioDelayHolder = this.audioDelayHolder;
        long audioDelayMs = this.audioDelayMs;
        // Same -5000..5000 ms bounds as loadSource, so a rebuild keeps the offset the user set.
        audioDelayHolder.offsetMs = (int) Ranges.clampLong(audioDelayMs, -5000L, 5000L);
        Set defaultCodecs = PassthroughConfig.DEFAULT_CODECS;
        String passthroughMode = this.passthroughMode;
        Set passthroughCodecs = this.passthroughCodecs;
        // Example: "manual" gives MANUAL, while "auto", "off" or a typo all give AUTO.
        PassthroughMode mode = passthroughMode.equals("disabled") ? PassthroughMode.DISABLED
                : passthroughMode.equals("manual") ? PassthroughMode.MANUAL : PassthroughMode.AUTO;
        PassthroughConfig passthroughConfig = new PassthroughConfig(mode, passthroughCodecs);
        // An IEC output session exists only when passthroughOutput is exactly "iec";
        // applyAudioConfig clears that output after an IEC failure, so the next build has none.
        this.mediaSession = "iec".equals(passthroughOutput) ? new IecOutputSession(this.context) : null;
        Context sinkContext = this.context;
        AudioTrimmer sinkDelayHolder = this.audioDelayHolder;
        PlayerAnalyticsListener analyticsListener = this.analyticsListener;
        // The multichannel HDMI check is negated: a sink with such an output gets no stereo
        // downmix offer.
        boolean stereoDownmixAllowed = !(Boolean) captionView.getValue();
        // The sink queries effectiveStereoDownmix through this reference when it needs the value,
        // so a later change to forceDownmix or downmixToStereo is seen without a rebuild.
        BooleanFunctionRef downmixRef = new BooleanFunctionRef(0, this, VideoPlayerView.class, "effectiveStereoDownmix",
                "effectiveStereoDownmix()Z", 0, 0, 3);
        // Lets the sink report a codec whose passthrough stayed silent; recoverPassthroughSilence
        // then drops it from passthroughCodecs for the next build.
        UnitFunctionRef silenceRef = new UnitFunctionRef(1, this, VideoPlayerView.class, "recoverPassthroughSilence",
                "recoverPassthroughSilence(Ljava/lang/String;)V", 0, 0, 4);
        IecOutputSession session = this.mediaSession;
        // Only the main view hands the sink its first view callback.
        ViewCallback mainCallback = this.channelName.equals("main") ? new ViewCallback(0, this) : null;
        ViewCallback sinkCallback = new ViewCallback(1, this);
        AudioSinkFactory audioSinkFactory = new AudioSinkFactory(sinkContext, sinkDelayHolder, analyticsListener,
                stereoDownmixAllowed, passthroughConfig, downmixRef, silenceRef, session, mainCallback, sinkCallback);
        audioSinkFactory.enabled = true;
        // The second output mode is used only when the alternate output is enabled and passthrough
        // is disabled.
        audioSinkFactory.outputMode = alternateOutputEnabled && mode == PassthroughMode.DISABLED ? 2 : 1;
        ExtractorsFactoryConfig extractorsConfig = new ExtractorsFactoryConfig();
        synchronized (extractorsConfig) {
            // Constant-bitrate seeking is switched on in both forms, so files without a seek index
            // can still be seeked by estimating from the bitrate.
            extractorsConfig.constantBitrateSeekingEnabled = true;
        }
        synchronized (extractorsConfig) {
            extractorsConfig.constantBitrateSeekingAlwaysEnabled = true;
        }
        List extractorFormats = EXTRACTOR_FORMATS;
        // Low-RAM devices get the first value, other devices the second.
        int bufferSize = isLowRam ? 338400 : 112800;
        BootExtractorsFactory bootExtractors = new BootExtractorsFactory(extractorsConfig, extractorFormats, bufferSize, 1);
        HttpSourceFactory httpFactory = new HttpSourceFactory(1);
        // Redirects may switch between http and https; the connect and read timeouts are 20 s and
        // 45 s.
        httpFactory.allowCrossProtocolRedirects = true;
        httpFactory.connectTimeoutMs = 20000;
        httpFactory.readTimeoutMs = 45000;
        // Kept so that setHeaders and loadSource can update request headers on the live factory
        // without a rebuild.
        httpDataSourceFactory = httpFactory;
        Context dataSourceContext = this.context;
        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(dataSourceContext, httpFactory);
        dataSourceFactory.transferListener = BootTransferListener.INSTANCE;
        bootDataSourceFactory = dataSourceFactory;
        // Cache size scales with the heap: one unit per 4 MiB, kept within 16..128.
        int cacheSize = (int) Ranges.clampLong(Runtime.getRuntime().maxMemory() / 4194304L, 16L, 128L);
        // Example: with a 256 MiB heap, 256/4 = 64 units; a 32 MiB heap gives 8, raised to 16.
        SubtitleCache cache = new SubtitleCache(cacheSize);
        SubtitleEngine subtitleEngine = new SubtitleEngine(cache);
        // The bundled asset is read at most once per view; later builds reuse the bytes.
        if (this.drmKeyBytes == null) {
            Object fontResult;
            try (InputStream stream = this.context.getAssets().open("fonts/NotoSans-Regular.ttf")) {
                fontResult = FileUtils.readBytes(stream);
            } catch (Throwable e) {
                fontResult = new FailureResult(e);
            }
            this.drmKeyBytes = (byte[]) (fontResult instanceof FailureResult ? null : fontResult);
        }
        byte[] fontBytes = this.drmKeyBytes;
        // Registered under the family name "Noto Sans"; a failure is swallowed and the engine goes
        // on with system fonts only.
        if (fontBytes != null) {
            try {
                subtitleEngine.addFont("Noto Sans", fontBytes);
            } catch (Throwable e) {
                // A missing bundled font is not fatal.
            }
        }
        // Register one primary system font and one font per fallback family.
        File fontDir = new File("/system/fonts");
        // A missing or unreadable directory skips system fonts altogether.
        if (fontDir.isDirectory()) {
            File[] files = fontDir.listFiles();
            if (files != null) {
                ArrayList<File> fontFiles = new ArrayList<>();
                for (File fontFile : files) {
                    if (fontFile.isFile() && fontFile.canRead()) {
                        Set extensions = FONT_EXTENSIONS;
                        String extension = FileUtils.extension(fontFile).toLowerCase(Locale.ROOT);
                        if (extensions.contains(extension)) {
                            fontFiles.add(fontFile);
                        }
                    }
                }
                // Tracks file names already registered, so a file that matches both a primary and
                // a fallback prefix is added once.
                HashSet<String> addedFonts = new HashSet<>();
                Iterator iterator = PRIMARY_FONT_PREFIXES.iterator();
                File primaryFont;
                // Outer loop over prefixes in priority order; the inner loop returns the first
                // listed file whose name starts with the prefix. The first prefix with a hit ends
                // the search.
                do {
                    if (!iterator.hasNext()) {
                        primaryFont = null;
                        break;
                    }
                    String prefix = (String) iterator.next();
                    int size = fontFiles.size();
                    int index = 0;
                    Object candidate;
                    do {
                        if (index >= size) {
                            candidate = null;
                            break;
                        }
                        candidate = fontFiles.get(index);
                        index++;
                    } while (!Lines.startsWith(((File) candidate).getName(), prefix));
                    primaryFont = (File) candidate;
                } while (primaryFont == null);
                if (primaryFont != null && addedFonts.add(primaryFont.getName())) {
                    try {
                        String name = primaryFont.getName();
                        // Registered under the file name without its last extension, e.g.
                        // "Roboto-Regular.ttf" becomes "Roboto-Regular".
                        subtitleEngine.addFont(Lines.substringBeforeLast(name, "."), FileUtils.readBytes(primaryFont));
                    } catch (Throwable e) {
                        // Unreadable system fonts are skipped.
                    }
                }
                // One file per fallback prefix: the first listed file whose name starts with the
                // prefix and is not followed by a digit.
                for (String prefix : (List<String>) FALLBACK_FONT_PREFIXES) {
                    int size = fontFiles.size();
                    int index = 0;
                    Object candidate;
                    while (true) {
                        if (index >= size) {
                            candidate = null;
                            break;
                        }
                        candidate = fontFiles.get(index);
                        index++;
                        File candidateFile = (File) candidate;
                        String name = candidateFile.getName();
                        if (!Lines.startsWith(name, prefix, true)) {
                            continue;
                        }
                        String candidateName = candidateFile.getName();
                        int length = prefix.length();
                        Character character;
                        if (length >= 0 && length < candidateName.length()) {
                            character = candidateName.charAt(length);
                        } else {
                            character = null;
                        }
                        // A digit right after the prefix means another family (e.g. a numbered variant).
                        if (character == null || !Character.isDigit(character.charValue())) {
                            break;
                        }
                    }
                    File fallbackFont = (File) candidate;
                    // A prefix with no acceptable file registers nothing, and the other prefixes
                    // are still tried.
                    if (fallbackFont != null && addedFonts.add(fallbackFont.getName())) {
                        try {
                            String name = fallbackFont.getName();
                            subtitleEngine.addFont(Lines.substringBeforeLast(name, "."), FileUtils.readBytes(fallbackFont));
                        } catch (Throwable e) {
                            // Unreadable system fonts are skipped.
                        }
                    }
                }
            }
        }
        SubtitleState subtitleState = new SubtitleState();
        // The extractors are built before the SubtitleView exists, so they receive this reference,
        // which is filled once the view is created below.
        AtomicReference inkViewReference = new AtomicReference<>();
        AssParserFactory parserFactory = new AssParserFactory(2,
                new ParserProvider(11, new EngineParserFactory(subtitleEngine)), subtitleEngine);
        assParserFactory = parserFactory;
        ReferenceCallback inkViewCallback = new ReferenceCallback(11, inkViewReference);
        // Chain order: boot extractors, wrapped for subtitles, wrapped for the player, then the
        // Dolby Vision wrapper outermost.
        SubtitleExtractorsFactory subtitleExtractors = new SubtitleExtractorsFactory(bootExtractors, parserFactory,
                subtitleEngine, subtitleState, inkViewCallback);
        PlayerExtractorsFactory playerExtractors = new PlayerExtractorsFactory(this, subtitleExtractors, parserFactory);
        ViewCallback doviCallback = new ViewCallback(2, this);
        ViewCallback doviSecondCallback = new ViewCallback(3, this);
        DoviRpu rpu = DoviRpu.INSTANCE;
        // The Dolby Vision wrapper receives DoviRpu.convertP7NalToP8 as its converter and
        // onDoviCompatReport for reports, which store the mode in doviCompatMode.
        StaticFunctionRef convertRef = new StaticFunctionRef(3, rpu, DoviRpu.class, "convertP7NalToP8",
                "convertP7NalToP8([BII)[B", 0, 0);
        UnitFunctionRef reportRef = new UnitFunctionRef(1, this, VideoPlayerView.class, "onDoviCompatReport",
                "onDoviCompatReport(Lorg/moonfin/nativevideo/DoviCompatReport;)V", 0, 0, 3);
        DoviExtractorsFactory doviFactory = doviExtractorsFactory = new DoviExtractorsFactory(playerExtractors,
                doviCallback, doviSecondCallback, convertRef, reportRef);
        bootVideoExtractorsFactory = doviFactory;
        // The same outermost extractor factory backs bootMediaSourceFactory and the progressive
        // path of createMediaSource.
        PlayerSourceFactory sourceFactory = new PlayerSourceFactory(bootDataSourceFactory, doviFactory);
        sourceFactory.setSubtitleParserFactory(assParserFactory);
        bootMediaSourceFactory = sourceFactory;
        SubtitleRenderersFactory renderersFactory = new SubtitleRenderersFactory(subtitleEngine, audioSinkFactory);
        RenderersFactoryProvider renderersProvider = new RenderersFactoryProvider(15, renderersFactory, this);
        PlayerBuilder builder = new PlayerBuilder(this.context, renderersProvider);
        // Every builder setter is preceded by this check, because the builder refuses changes once
        // buildCalled is set.
        Preconditions.checkState(!builder.buildCalled);
        builder.priority = Integer.MIN_VALUE;
        TrackSelectionController selector = trackSelector;
        Preconditions.checkState(!builder.buildCalled);
        builder.trackSelectorSupplier = new InstanceSupplier(2, selector);
        boolean lowRam = isLowRam;
        // Target buffer: a third of the heap, kept within 12.5 MiB..384 MiB.
        long maxMemory = Runtime.getRuntime().maxMemory();
        long bufferLimit = maxMemory / 3L;
        if (bufferLimit > 402653184L) {
            bufferLimit = 402653184L;
        }
        // Example: a 512 MiB heap gives about 170.7 MiB; a 24 MiB heap gives 8 MiB, raised to 12.5
        // MiB; a 2 GiB heap is capped at 384 MiB.
        int targetBufferBytes = (int) (bufferLimit < 13107200L ? 13107200L : bufferLimit);
        LoadControlBuilder loadControl = new LoadControlBuilder();
        Preconditions.checkState(!loadControl.buildCalled);
        loadControl.targetBufferBytes = targetBufferBytes;
        Preconditions.checkState(!loadControl.buildCalled);
        // Time-based limits take priority over the byte target for both the primary and the
        // alternate profile.
        loadControl.prioritizeTimeOverSize = true;
        loadControl.altPrioritizeTimeOverSize = true;
        // With no earlier choice, the alternate profile copies the primary one when the loader is
        // built.
        if (loadControl.mirrorPrimary == null) {
            loadControl.mirrorPrimary = Boolean.TRUE;
        }
        // Non-low-RAM devices buffer longer; the low-RAM profile uses the shorter durations and
        // the other start thresholds given here.
        if (!lowRam) {
            loadControl.setBufferDurationsMs(60000, 240000, 500, 1000);
        } else {
            loadControl.setBufferDurationsMs(30000, 90000, 600, 1200);
        }
        Handler eventHandler = EventBridge.handler;
        Pair2[] loadEntries = new Pair2[4];
        loadEntries[0] = new Pair2("event", "loadControl");
        Integer targetBytes = targetBufferBytes;
        loadEntries[1] = new Pair2("targetBufferBytes", targetBytes);
        Long maxHeapBytes = maxMemory;
        loadEntries[2] = new Pair2("maxHeapBytes", maxHeapBytes);
        Boolean lowRamFlag = lowRam;
        loadEntries[3] = new Pair2("lowRam", lowRamFlag);
        // Reports the chosen target, heap size and low-RAM flag before the loader is built, once
        // per player.
        EventBridge.sendEvent(Maps.mapOf(loadEntries));
        Preconditions.checkState(!loadControl.buildCalled);
        // Marked built before the values are read, so later setter calls on this builder fail
        // their precondition.
        loadControl.buildCalled = true;
        if (loadControl.allocator == null) {
            loadControl.allocator = new DefaultAllocator();
        }
        Boolean mirrorPrimary = loadControl.mirrorPrimary;
        // Copies the primary durations and priority into the alternate ones, so both profiles
        // match.
        if (mirrorPrimary != null && mirrorPrimary) {
            loadControl.altMinBufferMs = loadControl.minBufferMs;
            loadControl.altMaxBufferMs = loadControl.maxBufferMs;
            loadControl.altBufferForPlaybackMs = loadControl.bufferForPlaybackMs;
            loadControl.altBufferForPlaybackAfterRebufferMs = loadControl.bufferForPlaybackAfterRebufferMs;
            loadControl.altPrioritizeTimeOverSize = loadControl.prioritizeTimeOverSize;
        }
        BufferLoadControl bufferLoadControl = new BufferLoadControl(loadControl.allocator, loadControl.minBufferMs,
                loadControl.altMinBufferMs, loadControl.maxBufferMs, loadControl.altMaxBufferMs,
                loadControl.bufferForPlaybackMs, loadControl.altBufferForPlaybackMs,
                loadControl.bufferForPlaybackAfterRebufferMs, loadControl.altBufferForPlaybackAfterRebufferMs,
                loadControl.targetBufferBytes, loadControl.prioritizeTimeOverSize, loadControl.altPrioritizeTimeOverSize,
                loadControl.backBufferMs);
        Preconditions.checkState(!builder.buildCalled);
        builder.loadControlSupplier = new InstanceSupplier(1, bufferLoadControl);
        PlayerSourceFactory mediaSourceFactory = bootMediaSourceFactory;
        Preconditions.checkState(!builder.buildCalled);
        builder.mediaSourceFactorySupplier = new InstanceSupplier(3, mediaSourceFactory);
        Preconditions.checkState(!builder.buildCalled);
        // The player reacts to the audio-becoming-noisy broadcast that Android sends when a
        // headset is unplugged.
        builder.handleAudioBecomingNoisy = true;
        Preconditions.checkState(!builder.buildCalled);
        builder.wakeMode = 2;
        builder.wakeModeSet = true;
        Preconditions.checkState(!builder.buildCalled);
        Preconditions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        // The constructor reads the fully configured builder; the builder counts as built from
        // here on.
        PlayerEngine builtPlayer = new PlayerEngine(builder);
        // The new player has no audio attributes yet, so the next load applies them.
        audioAttributesHolder.value = null;
        resetVideoState();
        Context inkContext = this.context;
        // The new ink view shares the subtitle engine and state with the extractors built above,
        // so parsed cues reach this view.
        SubtitleView newInkView = new SubtitleView(inkContext, subtitleEngine, subtitleState);
        newInkView.setFontScale(subtitleFontScale);
        newInkView.setOnInkChanged(new ViewListener(0, this));
        // Added to captionLayout, whose layout adds it above any caption children already present.
        captionLayout.addView(newInkView, new FrameLayout.LayoutParams(-1, -1));
        this.inkView = newInkView;
        // Completes the reference given to the extractors earlier.
        inkViewReference.set(newInkView);
        builtPlayer.listeners.add(subtitleEngine);
        Looper looper = builtPlayer.applicationLooper;
        // The engine posts to the player's application looper, the same thread the player's
        // listeners run on.
        subtitleEngine.handler = new Handler(looper);
        builtPlayer.registerOutput(subtitleEngine);
        SubtitleView attachedInkView = this.inkView;
        if (attachedInkView != null) {
            // Renders ink cues as the player advances; it is registered only while the ink view
            // exists.
            InkRenderListener renderListener = new InkRenderListener(subtitleEngine, subtitleState, attachedInkView);
            builtPlayer.listeners.add(renderListener);
            // Audio-only media gets no video output.
            if (!"audio".equals(mediaType)) {
                boolean useSurfaceView = this.useSurfaceView;
                View videoView = this.videoView;
                if (useSurfaceView) {
                    SurfaceView view = (SurfaceView) videoView;
                    builtPlayer.verifyApplicationThread();
                    // A spherical SurfaceView renders through its own surface, so the holder
                    // callbacks are attached without making the holder's surface the video output.
                    if (view instanceof SphericalSurfaceView) {
                        builtPlayer.removeSurfaceCallbacks();
                        builtPlayer.sphericalView = (SphericalSurfaceView) view;
                        PlayerMessageBuilder message = builtPlayer.createMessage(builtPlayer.frameMetadataListener);
                        message.setType(10000);
                        message.setPayload(builtPlayer.sphericalView);
                        message.send();
                        SphericalSurfaceView sphericalView = builtPlayer.sphericalView;
                        PlayerComponentListener componentListener = builtPlayer.componentListener;
                        sphericalView.videoSurfaceListeners.add(componentListener);
                        builtPlayer.setVideoOutputInternal(builtPlayer.sphericalView.getVideoSurface());
                        SurfaceHolder holder = view.getHolder();
                        builtPlayer.surfaceHolderSurfaceIsVideoOutput = false;
                        builtPlayer.surfaceHolder = holder;
                        holder.addCallback(builtPlayer.componentListener);
                        Surface surface = builtPlayer.surfaceHolder.getSurface();
                        // An invalid surface reports size 0×0, and the real size arrives later
                        // through the holder callback.
                        if (surface != null && surface.isValid()) {
                            Rect surfaceFrame = builtPlayer.surfaceHolder.getSurfaceFrame();
                            builtPlayer.maybeNotifySurfaceSizeChanged(surfaceFrame.width(), surfaceFrame.height());
                        } else {
                            builtPlayer.maybeNotifySurfaceSizeChanged(0, 0);
                        }
                    } else {
                        // A plain SurfaceView hands its holder to the player, which follows the
                        // holder's surface lifecycle.
                        builtPlayer.setVideoSurfaceHolder(view.getHolder());
                    }
                } else {
                    TextureView view = (TextureView) videoView;
                    builtPlayer.verifyApplicationThread();
                    builtPlayer.removeSurfaceCallbacks();
                    builtPlayer.textureView = view;
                    // Replacing a listener that is already set is allowed but logged.
                    if (view.getSurfaceTextureListener() != null) {
                        Logger.warn("ExoPlayerImpl", "Replacing existing SurfaceTextureListener.");
                    }
                    view.setSurfaceTextureListener(builtPlayer.componentListener);
                    SurfaceTexture surfaceTexture;
                    // If the texture is not yet available, the output is cleared and the listener
                    // attaches it once the texture appears.
                    if (view.isAvailable()) {
                        surfaceTexture = view.getSurfaceTexture();
                    } else {
                        surfaceTexture = null;
                    }
                    if (surfaceTexture == null) {
                        builtPlayer.setVideoOutputInternal(null);
                        builtPlayer.maybeNotifySurfaceSizeChanged(0, 0);
                    } else {
                        Surface surface = new Surface(surfaceTexture);
                        builtPlayer.setVideoOutputInternal(surface);
                        // The player owns this Surface; it is kept in ownedSurface so the player
                        // can release it later.
                        builtPlayer.ownedSurface = surface;
                        builtPlayer.maybeNotifySurfaceSizeChanged(view.getWidth(), view.getHeight());
                    }
                }
            }
            // The view's own listeners are added last, after the output exists, so they see a
            // complete player.
            builtPlayer.addListener(this.playerListener);
            SubtitleEventListener subtitleListener = this.subtitleListener;
            // The subtitle listener is added to the analytics listeners rather than the player
            // listeners.
            AnalyticsDispatcher dispatcher = builtPlayer.analyticsCollector;
            dispatcher.listeners.add(subtitleListener);
            return builtPlayer;
        }
        Checks.illegalState("Required value was null.");
        return null;
    }

    /**
     * Window of the current media item, or null when the timeline is empty or the index has gone
     * stale (caught as IndexOutOfBoundsException).
     */
    public final TimelineWindow currentWindow() {
        PlaybackTimeline timeline = player.getCurrentTimeline();
        if (!timeline.isEmpty()) {
            try {
                return timeline.getWindow(player.getCurrentMediaItemIndex(), new TimelineWindow(), 0L);
            } catch (IndexOutOfBoundsException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Routes a play or pause request through the display-mode controller. While a switch is
     * pending or running, playWhenReady follows the controller instead of the request.
     */
    public final void setPlaying(boolean playing) {
        if (!playing) {
            // A pause forgets any resume planned for after a mode switch, so a switch that ends
            // later will not start playback.
            this.modeSwitchStartedMs = 0L;
            resumeAfterModeSwitch = false;
        }
        FrameRateController controller = this.frameRateHolder;
        controller.onPlayRequested(playing);
        if (controller.isSwitchPending()) {
            // With a switch pending, syncPlayWhenReady keeps the player paused whatever was
            // requested.
            syncPlayWhenReady();
            return;
        }
        // While the display mode is switching, remember the request and apply it afterwards.
        if (((ModeSwitcher) controller.switcher).isSwitching()) {
            resumeAfterModeSwitch = playing;
            syncPlayWhenReady();
            return;
        }
        PlayerEngine player = this.player;
        if (playing) {
            // No switch involved: playWhenReady is set directly.
            player.setPlayWhenReady(true);
            return;
        }
        player.setPlayWhenReady(false);
    }

    /**
     * Gives the display back: delayed switch work is cancelled and the window's preferred mode is
     * restored. keepPending true keeps frameRateHolder.pendingMode for a later attempt.
     */
    public final void releaseDisplayModeLock(boolean keepPending) {
        mainHandler.removeCallbacks(hideRunnable);
        if (keepPending) {
            cancelScheduledTasks();
        } else {
            frameRateHolder.pendingMode = null;
            cancelScheduledTasks();
        }
        // Clears the frame-rate hint set on the surface by setRefreshRate.
        clearSurfaceFrameRate();
        this.modeSwitchStartedMs = 0L;
        resumeAfterModeSwitch = false;
        // Only the main view ever changed the window mode, so only it restores one.
        if (channelName.equals("main")) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    Integer originalMode = originalModeId;
                    int intValue;
                    if (originalMode != null) {
                        intValue = originalMode;
                    } else {
                        intValue = 0;
                    }
                    // Writes only when the window still holds a different mode or this view holds
                    // a request. Example: original 0, window at 0, no request, so nothing is
                    // written.
                    if (window.getAttributes().preferredDisplayModeId != intValue || preferredDisplayModeId != null) {
                        DisplayModeInfo target = fallbackMode;
                        // Whether the display is currently in a mode other than the locked one.
                        boolean booleanValue;
                        // Whether the display is currently outside the fallback mode, worked out
                        // before the fields are reset. Restoring from there will make the display
                        // switch, and modeSwitchStartedMs records when.
                        if (target != null) {
                            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                            Display.Mode mode;
                            Boolean changed;
                            if (defaultDisplay != null && (mode = defaultDisplay.getMode()) != null) {
                                changed = mode.getModeId() != target.modeId;
                            } else {
                                changed = null;
                            }
                            if (changed != null) {
                                booleanValue = changed;
                            } else {
                                booleanValue = false;
                            }
                        } else {
                            booleanValue = false;
                        }
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // Without a captured original, 0 is written, which Android treats as no
                        // preferred mode.
                        attributes.preferredDisplayModeId = intValue;
                        window.setAttributes(attributes);
                        preferredDisplayModeId = null;
                        modeSwitchApplied = false;
                        // The original mode id is kept here; resetWindowState clears it.
                        fallbackMode = null;
                        long now = lastEventTimeMs = SystemClock.elapsedRealtime();
                        if (booleanValue) {
                            this.modeSwitchStartedMs = now;
                        }
                    }
                }
            }
        }
    }

    /**
     * Answers result with a JPEG snapshot map of the current frame, or with null whenever there is
     * no video size, no sized view, a busy capture, an invalid surface or a failed copy. Each path
     * answers exactly once.
     */
    public final void captureFrame(MethodChannel.Result result) {
        int videoWidth = this.videoWidth;
        int videoHeight = this.videoHeight;
        Map map = null;
        // videoWidth and videoHeight come from the load arguments; without them capture is
        // refused.
        if (videoWidth > 0 && videoHeight > 0) {
            View videoView = this.videoView;
            if (videoView instanceof SurfaceView) {
                // captureBusy stops overlapping PixelCopy requests; a second call while one is
                // running answers null at once.
                if (!captureBusy) {
                    SurfaceView view = (SurfaceView) videoView;
                    Surface surface = view.getHolder().getSurface();
                    if (surface != null && surface.isValid() && view.getWidth() > 0 && view.getHeight() > 0) {
                        // capSize scales large views down, e.g. 3840×2160 becomes 1920×1080.
                        Size size = capSize(view.getWidth(), view.getHeight());
                        Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                        try {
                            captureBusy = true;
                            PixelCopy.request(view, bitmap, new PixelCopyCallback(this, bitmap, result, videoWidth, videoHeight),
                                    mainHandler);
                            // The PixelCopy callback answers result and receives the bitmap; this
                            // method returns without replying.
                            return;
                        } catch (Throwable e) {
                            // If the request throws, the busy flag is cleared and the bitmap
                            // recycled before replying null, so a later capture can run.
                            captureBusy = false;
                            bitmap.recycle();
                            result.success(null);
                            return;
                        }
                    }
                    result.success(null);
                    return;
                }
                result.success(null);
                return;
            }
            if (videoView instanceof TextureView) {
                TextureView view = (TextureView) videoView;
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    Size size = capSize(view.getWidth(), view.getHeight());
                    // TextureView capture is synchronous: getBitmap returns a scaled copy, or null
                    // when no frame exists.
                    Bitmap bitmap = view.getBitmap(size.getWidth(), size.getHeight());
                    if (bitmap == null) {
                        result.success(null);
                        return;
                    }
                    FrameSnapshot snapshot = createSnapshot(videoWidth, videoHeight, bitmap);
                    // A failed JPEG encoding answers null. The bitmap is recycled after the reply
                    // because the snapshot already holds the encoded bytes.
                    result.success(snapshot != null ? snapshot.toMap(videoWidth, videoHeight) : map);
                    bitmap.recycle();
                    return;
                }
                result.success(null);
                return;
            }
            result.success(null);
            return;
        }
        result.success(null);
    }

    // Reopens the last source at the saved position, paused, after playback was stopped.
    public final void reloadIfStopped() {
        // Does nothing unless stopPlayback ran since the last load; a load that is still playing
        // is left alone.
        if (stopped) {
            // No-op if the player is already released. Otherwise it saves the current position
            // into resumePositionMs before tearing down.
            releasePlayer();
            Map args = this.arguments;
            if (args != null) {
                // A copy, so the stored arguments keep their values; only the start position and
                // autoPlay are overridden.
                Map map = new LinkedHashMap<>(args);
                map.put("startPositionMs", resumePositionMs);
                map.put("autoPlay", Boolean.FALSE);
                // The released player and surface come back first, as reattachIfSuspended does.
                reattachIfSuspended();
                loadSource(map);
                return;
            }
        }
    }

    /**
     * Turns off the selector's limit flag while keeping every other parameter. trackSelector is
     * used without the null check the other methods make.
     */
    public final void clearTrackLimit() {
        TrackSelectionController controller = trackSelector;
        TrackParameters parameters = controller.getParameters();
        TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
        builder.limitEnabled = false;
        controller.setParameters(builder);
    }

    /**
     * Brings a live stream back to its live edge and starts playing. A blocked guard pauses and
     * shows the cover instead, and a stopped load is left alone.
     */
    public final void resumeLiveEdge() {
        if (((BlockState) playbackGuard.blockState).isBlocked()) {
            setBlocked(true);
            return;
        }
        if (stopped) {
            return;
        }
        liveSync.reset();
        // Only a dynamic window (one still growing) is seeked to its default position, which is
        // the live edge. Any other source is reloaded at its current position.
        TimelineWindow window = currentWindow();
        boolean seekedToEdge = false;
        if (window != null && window.isDynamic) {
            seekedToEdge = true;
        }
        PlayerEngine player = this.player;
        if (seekedToEdge) {
            player.seekToDefaultPosition();
            // prepare after the seek, in case the player had gone idle after an error.
            this.player.prepare();
        } else {
            loadMedia(player.getCurrentPosition(), true);
        }
        this.player.setPlayWhenReady(true);
        Log.w("MoonfinLive", "resumeLiveEdge seekedToEdge=" + seekedToEdge);
        Pair2[] entries = new Pair2[2];
        entries[0] = new Pair2("event", "liveEdgeResumed");
        Boolean seekedValue = seekedToEdge;
        entries[1] = new Pair2("seekedToEdge", seekedValue);
        // The event carries the same fields buildLiveDiagnostics logs, so Dart sees the state
        // right after the resume.
        EventBridge.sendEvent(Maps.plus(Maps.mapOf(entries), buildLiveDiagnostics()));
    }

    // True for ten seconds after the last recorded user action.
    public final boolean hadRecentUserAction() {
        // Example: an action 9 s ago gives true, 10 s or more gives false, and 0 (none recorded)
        // gives false.
        return lastUserActionRealtime != 0L && SystemClock.elapsedRealtime() - lastUserActionRealtime < 10000L;
    }

    /**
     * Starts the secondary subtitle load once per loadSecondarySubtitle. It runs only while a
     * state is set, loading is not suspended, playback is not stopped, no external renderer is
     * active and the load has not yet started.
     */
    public final void startSecondarySubtitleLoad() {
        SubtitleLoadState state = this.subtitleLoadState;
        if (state != null && !subtitleLoadSuspended && !stopped && externalRenderer == null && !state.loadStarted) {
            // First call per state: text rendering is activated on the selector and the text track
            // type (3) is disabled, so the player selects no primary text track while the
            // secondary one loads.
            if (!state.textTrackRequested) {
                state.textTrackRequested = true;
                TrackSelectionController controller = trackSelector;
                // The message is only sent when the flag actually changes.
                if (!controller.textRenderingActivated) {
                    controller.textRenderingActivated = true;
                    PlayerInternal core = controller.playerInternal;
                    if (core != null) {
                        core.handler.sendEmptyMessage(10);
                    }
                }
                TrackSelectionController currentController = trackSelector;
                TrackParameters parameters = currentController.getParameters();
                TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
                builder.setTrackTypeDisabled(3, true);
                TrackParameters updated = new TrackParameters(builder);
                currentController.setParameters(updated);
            }
            // textTrackRequested is already true at this point, so the load waits until the player
            // reports no selected text track; a later call retries.
            if (!state.textTrackRequested || !this.player.getCurrentTracks().isTypeSelected(3)) {
                PlayerEngine player = this.player;
                SecondarySubtitle subtitle = secondarySubtitle;
                if (subtitle != null) {
                    List cues = secondaryCues;
                    // Both offsets are in µs: the primary delay alone, and the primary plus
                    // secondary delay.
                    long delayUs = subtitleDelayMs * 1000L;
                    long offsetUs = secondarySubtitleOffsetUs();
                    // Marked started before posting, so a second call during the post does not
                    // queue a second load.
                    state.loadStarted = true;
                    // The load runs on the player's playback thread.
                    if (!new Handler(player.internalPlayer.playbackLooper).post(
                            new SecondarySubtitleLoadTask(this, state, subtitle, delayUs, offsetUs, cues, player))) {
                        // A refused post (the playback looper quitting) clears the load state and
                        // logs the failure.
                        onSecondarySubtitleLoadFailed();
                    }
                }
            }
        }
    }

    /**
     * True only when this view holds a preferred mode and the default display reports another one.
     * No activity or display counts as no mismatch.
     */
    public final boolean isDisplayModeMismatch() {
        Integer modeId = preferredDisplayModeId;
        if (modeId != null) {
            int expectedModeId = modeId;
            Activity activity = getActivity();
            if (activity != null) {
                WindowManager windowManager = activity.getWindowManager();
                if (windowManager != null) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    if (defaultDisplay != null && defaultDisplay.getMode().getModeId() != expectedModeId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Hides the black cover once nothing blocks playback. While the guard or the UI state blocks
     * it, overlayPending records that a hide is still owed.
     */
    public final void hideOverlayIfReady() {
        if (!((BlockState) playbackGuard.blockState).isBlocked()
                && !((UiState) ((AtomicReference) uiStateHolder.state).get()).busy) {
            // Hiding is done once while the overlay stays hidden. A repeat call returns here without
            // touching overlayPending.
            if (overlayHidden && overlayView.getVisibility() == View.GONE) {
                return;
            }
            overlayHidden = true;
            overlayPending = false;
            overlayView.setVisibility(View.GONE);
            return;
        }
        // overlayPending tells later callers that a hide was asked for while blocked.
        overlayPending = true;
    }

    /**
     * Sends the getPlaybackInfo snapshot with "event": "state" added. Nothing is sent after
     * dispose, or while another view is EventBridge.currentPlayer.
     */
    public final void sendStateEvent() {
        if (isDisposed) {
            return;
        }
        if (EventBridge.currentPlayer == this) {
            Map state = getPlaybackInfo();
            Map event;
            if (state.isEmpty()) {
                // An empty snapshot becomes a map holding only the event key.
                event = Collections.singletonMap("event", "state");
            } else {
                AbstractMap copy = new LinkedHashMap<>(state);
                copy.put("event", "state");
                event = copy;
            }
            EventBridge.sendEvent(event);
        }
    }

    /**
     * Replaces any posted check with one for the tracker's next deadline, so at most one check per
     * view is pending. A null deadline leaves nothing posted.
     */
    public final void scheduleNextCheck(int action) {
        Runnable runnable = pendingRunnable;
        Handler handler = this.mainHandler;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        pendingRunnable = null;
        Long deadline = deadlineTracker.nextDeadlineRealtime();
        if (deadline != null) {
            long deadlineMs = deadline;
            ScheduledTask task = new ScheduledTask(this, action, 0);
            pendingRunnable = task;
            long delay = deadlineMs - SystemClock.elapsedRealtime();
            // A deadline already passed runs on the next loop turn, because a negative delay
            // becomes 0.
            handler.postDelayed(task, delay < 0L ? 0L : delay);
        }
    }

    /**
     * Reports how a primary subtitle was chosen ("url", "positional" or "positionalAfterUrlMiss")
     * and whether it worked, together with the external and text-track counts at that moment.
     */
    public final void sendSubtitleSelectionEvent(int trackId, String how, boolean selected) {
        Pair2[] entries = new Pair2[6];
        entries[0] = new Pair2("event", "subtitleSelection");
        Integer trackIdValue = trackId;
        entries[1] = new Pair2("trackId", trackIdValue);
        entries[2] = new Pair2("how", how);
        Boolean selectedValue = selected;
        entries[3] = new Pair2("selected", selectedValue);
        Integer externalCount = externalSubtitleTracks.size();
        entries[4] = new Pair2("externalCount", externalCount);
        Integer textTrackCount = getTracks(3).size();
        entries[5] = new Pair2("textTrackCount", textTrackCount);
        EventBridge.sendEvent(Maps.mapOf(entries));
    }

    // Combined subtitle and secondary subtitle delay, in microseconds.
    public final long secondarySubtitleOffsetUs() {
        // Example: a subtitle delay of 200 ms and a secondary delay of -500 ms give -300 000 µs.
        return (subtitleDelayMs + secondarySubtitleDelayMs) * 1000L;
    }

    /**
     * Reports both delays after loadSource has bounded them to -5000..5000 ms.
     */
    public final void sendSyncDelaysEvent() {
        Pair2[] entries = new Pair2[3];
        long audioDelay = this.audioDelayMs;
        long subtitleDelay = subtitleDelayMs;
        entries[0] = new Pair2("event", "syncDelays");
        Long audioDelayValue = audioDelay;
        entries[1] = new Pair2("audioDelayMs", audioDelayValue);
        Long subtitleDelayValue = subtitleDelay;
        entries[2] = new Pair2("subtitleDelayMs", subtitleDelayValue);
        EventBridge.sendEvent(Maps.mapOf(entries));
    }

    // index is 1-based.
    public final boolean selectClosedCaptionTrack(int index) {
        // Positions count within the closed-caption subset of getTracks(3), not among all text
        // tracks.
        ArrayList tracks = getClosedCaptionTracks();
        if (index > 0 && index <= tracks.size()) {
            TrackRef option = (TrackRef) tracks.get(index - 1);
            // Unsupported caption tracks are refused without touching the selector.
            if (option.supported) {
                return selectTrack(3, option);
            }
        }
        return false;
    }

    /**
     * Sends the track counts, the closed-caption list and the renderer modes on every call. A
     * second "audioTrackMapping" event is sent only when the audio list differs from the last one
     * sent.
     */
    public final void sendTracksChangedEvent() {
        Pair2 eventEntry = new Pair2("event", "tracksChanged");
        Integer videoCount = getTrackCount(2);
        Pair2 videoEntry = new Pair2("videoTrackCount", videoCount);
        Integer audioCount = getTrackCount(1);
        Pair2 audioEntry = new Pair2("audioTrackCount", audioCount);
        Integer textCount = getTrackCount(3);
        Pair2 textEntry = new Pair2("textTrackCount", textCount);
        ArrayList captionTracks = getClosedCaptionTracks();
        ArrayList captionList = new ArrayList<>(captionTracks.size());
        int captionCount = captionTracks.size();
        for (int i = 0; i < captionCount; i++) {
            int id = i + 1;
            TrackRef option = (TrackRef) captionTracks.get(i);
            TrackGroupInfo group = option.group;
            int trackIndex = option.trackIndex;
            Format format = group.formats[trackIndex];
            Integer idValue = id;
            Pair2 idEntry = new Pair2("id", idValue);
            int channel = format.accessibilityChannel;
            // Example: a CEA-708 track with accessibility channel 3 is labelled "Service 3". A
            // CEA-608 track at list position 2 with channel -1 is labelled "CC2".
            String label = Objects.equals(format.sampleMimeType, "application/cea-708")
                    ? channel != -1 ? "Service " + channel : "Service " + id
                    : channel != -1 ? "CC" + channel : "CC" + id;
            Pair2 labelEntry = new Pair2("label", label);
            String language = "";
            if (format.language != null) {
                language = format.language;
            }
            captionList.add(Maps.mapOf(idEntry, labelEntry, new Pair2("language", language)));
        }
        Pair2[] entries = new Pair2[7];
        Pair2 captionEntry = new Pair2("closedCaptionTracks", captionList);
        String mode = this.activeRenderMode.label;
        Pair2 modeEntry = new Pair2("subtitleRendererMode", mode);
        String requestedMode = renderMode.label;
        Pair2 requestedModeEntry = new Pair2("subtitleRendererModeRequested", requestedMode);
        entries[0] = eventEntry;
        entries[1] = videoEntry;
        entries[2] = audioEntry;
        entries[3] = textEntry;
        entries[4] = captionEntry;
        entries[5] = modeEntry;
        entries[6] = requestedModeEntry;
        EventBridge.sendEvent(Maps.mapOf(entries));
        TrackSelectionController controller = trackSelector;
        MappedTracks mapped = controller.mappedTrackInfo;
        // Maps each audio track group to the name of the renderer it is assigned to.
        Map rendererNames;
        // Without mapped track info (before the first selection), every audio group is reported as
        // "unmapped".
        if (mapped == null) {
            rendererNames = Collections.emptyMap();
        } else {
            rendererNames = new LinkedHashMap<>();
            int rendererCount = mapped.rendererCount;
            for (int renderer = 0; renderer < rendererCount; renderer++) {
                // Only audio renderers (type 1) are named; a name lookup that throws falls back to
                // "renderer N".
                if (mapped.rendererTypes[renderer] == 1) {
                    String name;
                    try {
                        PlayerEngine player = this.player;
                        player.verifyApplicationThread();
                        name = player.renderers[renderer].getName();
                    } catch (Throwable e) {
                        name = "renderer " + renderer;
                    }
                    TrackGroupArray groups = mapped.trackGroups[renderer];
                    int groupCount = groups.length;
                    for (int g = 0; g < groupCount; g++) {
                        rendererNames.put(groups.get(g), name);
                    }
                }
            }
        }
        ArrayList audioTracks = new ArrayList<>();
        ArrayList audioGroups = getTracksOfType(1);
        int groupCount = audioGroups.size();
        // Positions run across all audio groups in getTracksOfType order and start at 1, matching
        // the indices selectTrack(1, index) takes.
        int position = 1;
        for (int g = 0; g < groupCount; g++) {
            TrackGroupSelection selection = (TrackGroupSelection) audioGroups.get(g);
            String renderer = (String) rendererNames.get(selection.group);
            if (renderer == null) {
                renderer = "unmapped";
            }
            int trackCount = selection.length;
            for (int t = 0; t < trackCount; t++) {
                Format format = selection.getFormat(t);
                Integer positionValue = position;
                Pair2 positionEntry = new Pair2("position", positionValue);
                String groupId = selection.group.id;
                Pair2 groupEntry = new Pair2("groupId", groupId);
                String codec = format.sampleMimeType;
                if (codec == null) {
                    codec = "";
                }
                Pair2 codecEntry = new Pair2("codec", codec);
                Integer channels = format.channelCount;
                Pair2 channelsEntry = new Pair2("channels", channels);
                String language = format.language;
                if (language == null) {
                    language = "";
                }
                Pair2[] trackEntries = new Pair2[8];
                trackEntries[0] = positionEntry;
                Pair2 languageEntry = new Pair2("language", language);
                Pair2 rendererEntry = new Pair2("renderer", renderer);
                Boolean selected = selection.trackSelected[t];
                Pair2 selectedEntry = new Pair2("selected", selected);
                Boolean supported = selection.isTrackSupported(t);
                Pair2 supportedEntry = new Pair2("supported", supported);
                trackEntries[1] = groupEntry;
                trackEntries[2] = codecEntry;
                trackEntries[3] = channelsEntry;
                trackEntries[4] = languageEntry;
                trackEntries[5] = rendererEntry;
                trackEntries[6] = selectedEntry;
                trackEntries[7] = supportedEntry;
                audioTracks.add(Maps.mapOf(trackEntries));
                position++;
            }
        }
        // Lists of maps compare element by element, so the same tracks in the same order with the
        // same flags do not produce a second event.
        if (!audioTracks.isEmpty() && !audioTracks.equals(lastAudioTrackMapping)) {
            lastAudioTrackMapping = audioTracks;
            Pair2 mappingEvent = new Pair2("event", "audioTrackMapping");
            // True when the mapped audio groups are spread over more than one renderer name.
            boolean split = new HashSet<>(rendererNames.values()).size() > 1;
            Pair2[] mappingEntries = new Pair2[3];
            mappingEntries[0] = mappingEvent;
            Boolean splitValue = split;
            mappingEntries[1] = new Pair2("splitAcrossRenderers", splitValue);
            mappingEntries[2] = new Pair2("tracks", audioTracks);
            EventBridge.sendEvent(Maps.mapOf(mappingEntries));
        }
    }

    /**
     * Sets the secondary subtitle from a map with "url", "codec" and "embeddedTrackId". A blank
     * url and an id of 0 or less count as absent. force (used by loadSource) records the values
     * without loading; loadMedia starts the load later.
     */
    public final void setSecondarySubtitle(Map map, boolean force) {
        Object urlValue;
        String url;
        if (map == null || (urlValue = map.get("url")) == null || (url = urlValue.toString()) == null
                || Lines.isBlank(url)) {
            url = null;
        }
        Object codecValue;
        String codec;
        if (map != null && (codecValue = map.get("codec")) != null) {
            codec = codecValue.toString();
        } else {
            codec = null;
        }
        Object trackValue;
        if (map != null) {
            trackValue = map.get("embeddedTrackId");
        } else {
            trackValue = null;
        }
        Number number;
        if (trackValue instanceof Number) {
            number = (Number) trackValue;
        } else {
            number = null;
        }
        Integer trackId;
        if (number != null) {
            int id = number.intValue();
            trackId = id;
            if (id <= 0) {
                trackId = null;
            }
        } else {
            trackId = null;
        }
        // Without force, an identical url, codec and id change nothing at all.
        if (force || !Objects.equals(trackId, secondarySubtitleTrackId) || !Objects.equals(url, secondarySubtitleUrl)
                || !Objects.equals(codec, secondarySubtitleCodec)) {
            secondarySubtitleUrl = url;
            secondarySubtitleCodec = codec;
            secondarySubtitleTrackId = trackId;
            // Stored in the load arguments, so reloadIfStopped brings the secondary subtitle back.
            putParams(new Pair2("secondarySubtitleUrl", url), new Pair2("secondarySubtitleCodec", codec),
                    new Pair2("secondarySubtitleTrackId", trackId));
            TrackSelectionController controller = trackSelector;
            controller.setSecondaryTextOverride(null);
            SubtitleOverlay overlay = secondarySubtitleOverlay;
            // The overlay is enabled whenever either source is given; the second argument is
            // always false here.
            overlay.setEnabled(trackId != null || url != null, false);
            // requiresReload also appends the URL as an external track when it is new. That change
            // to the track list is why the media must be reloaded at its current position.
            boolean reload = requiresReload();
            if (!force) {
                if (reload) {
                    loadMedia(player.getCurrentPosition(), player.getPlayWhenReady());
                    return;
                }
                resetSecondarySubtitle();
                if (trackId != null || url != null) {
                    SecondarySubtitle subtitle = secondarySubtitle;
                    if (subtitle != null) {
                        Long appliedOffset = subtitle.appliedOffsetUs;
                        long offset = secondarySubtitleOffsetUs();
                        // Already loaded with the current offset.
                        if (appliedOffset != null && appliedOffset.longValue() == offset) {
                            return;
                        }
                    }
                    // Starts a fresh load with the current delays through loadSecondarySubtitle.
                    loadSecondarySubtitle();
                    return;
                }
            }
        }
    }

    // index is 1-based.
    public final boolean selectTrack(int type, int index) {
        ArrayList tracks = getTracks(type);
        if (index > 0 && index <= tracks.size()) {
            TrackRef option = (TrackRef) tracks.get(index - 1);
            // Index is 1-based over getTracks(type); 0, a value past the end, or an unsupported
            // track give false.
            if (option.supported) {
                return selectTrack(type, option);
            }
        }
        return false;
    }

    /**
     * Reports the boost level after it has been bounded to 0..10.
     */
    public final void sendVolumeBoostEvent() {
        Pair2[] entries = new Pair2[2];
        entries[0] = new Pair2("event", "volumeBoost");
        Integer level = volumeBoostLevel;
        entries[1] = new Pair2("level", level);
        EventBridge.sendEvent(Maps.mapOf(entries));
    }

    public final void setSecondarySubtitleDelay(long delayMs) {
        // Example: 7000 becomes 5000 and -6000 becomes -5000.
        long clamped = Math.max(-5000L, Math.min(5000L, delayMs));
        boolean changed = secondarySubtitleDelayMs != clamped;
        secondarySubtitleDelayMs = clamped;
        Pair2[] entries = new Pair2[1];
        Long clampedValue = clamped;
        entries[0] = new Pair2("secondarySubtitleDelayMs", clampedValue);
        // Written to the load arguments even when the value did not change.
        putParams(entries);
        // Reload only on a real change and only when a secondary subtitle is configured. Cues are
        // emptied first, so cues timed with the old delay are not shown meanwhile.
        if (changed && (secondarySubtitleTrackId != null || secondarySubtitleUrl != null)) {
            SubtitleOverlay overlay = secondarySubtitleOverlay;
            List empty = Collections.emptyList();
            overlay.cues = empty;
            if (overlay.visibleCues != null) {
                overlay.visibleCues = empty;
                overlay.refresh();
            }
            loadSecondarySubtitle();
            return;
        }
    }

    /**
     * Collects live-stream diagnostics from the player and the current window, logs them as one
     * "key=value" line under the MoonfinLive tag and returns the map. resumeLiveEdge merges the
     * same map into its event.
     */
    public final Map buildLiveDiagnostics() {
        TimelineWindow window = currentWindow();
        String format = container;
        // The MIME guess uses the stored container first and the URL path second, and reports
        // "unknown" when neither names a streaming format.
        String mimeType = guessMimeType(currentUrl, format == null ? "" : format, mediaType);
        Boolean live = isLive;
        Pair2 liveEntry = new Pair2("isLive", live);
        Boolean windowLive = window != null ? window.isLive() : false;
        Pair2 windowLiveEntry = new Pair2("windowIsLive", windowLive);
        Boolean windowDynamic = window != null ? window.isDynamic : false;
        Pair2 windowDynamicEntry = new Pair2("windowIsDynamic", windowDynamic);
        String mimeTypeLabel = mimeType == null ? "unknown" : mimeType;
        Pair2[] entries = new Pair2[10];
        entries[0] = liveEntry;
        entries[1] = windowLiveEntry;
        entries[2] = windowDynamicEntry;
        entries[3] = new Pair2("sourceMimeType", mimeTypeLabel);
        Long duration = player.getDuration();
        entries[4] = new Pair2("durationMs", duration);
        Long positionMs = player.getCurrentPosition();
        entries[5] = new Pair2("positionMs", positionMs);
        Long bufferedMs = player.getBufferedPosition();
        entries[6] = new Pair2("bufferedPositionMs", bufferedMs);
        Long liveOffsetMs = player.getCurrentLiveOffset();
        entries[7] = new Pair2("liveOffsetMs", liveOffsetMs);
        Boolean loading = player.isLoading();
        entries[8] = new Pair2("isLoading", loading);
        Boolean playWhenReady = player.getPlayWhenReady();
        entries[9] = new Pair2("playWhenReady", playWhenReady);
        Map map = Maps.mapOf(entries);
        StringBuilder line = new StringBuilder();
        boolean first = true;
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!first) {
                line.append(" ");
            }
            first = false;
            line.append(entry.getKey()).append("=").append(entry.getValue());
        }
        Log.w("MoonfinLive", line.toString());
        return map;
    }

    /**
     * Starts playback of a new source from a channel map. It bumps the session, parses every
     * option, rebuilds the player when needed, sets up tracks, subtitles and audio, and then loads
     * at once or after a display-mode wait. Arguments that are not maps are ignored.
     */
    public final void loadSource(Object source) {
        Map arguments;
        if (source instanceof Map) {
            arguments = (Map) source;
        } else {
            arguments = null;
        }
        if (arguments != null) {
            SubtitleOverlay overlay = secondarySubtitleOverlay;
            if (overlay == null) {
                Checks.throwUninitialized("secondarySubtitleOverlay");
                throw null;
            }
            // Runs for any map, even one without "url": the secondary subtitle is cleared and the
            // arguments are stored, but nothing is loaded when the URL is missing.
            overlay.clear();
            secondarySubtitleTrackId = null;
            secondarySubtitleUrl = null;
            secondarySubtitleCodec = null;
            TrackSelectionController selector = trackSelector;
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
            Set sharedSet = EmptyValues.set;
            // The secondary delay is bounded to -5000..5000 ms before anything else reads it.
            secondarySubtitleDelayMs = Ranges.clampLong(secondaryDelayMs, -5000L, 5000L);
            this.arguments = arguments;
            Object urlRaw = arguments.get("url");
            if (urlRaw != null) {
                String url = urlRaw.toString();
                if (url != null) {
                    // Stops the old load and cancels its timers before the session id moves on.
                    stopPlayback();
                    // From here on, callbacks tagged with the previous id fail their session
                    // checks.
                    sessionState.next();
                    resetRecoveryState(url);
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
                    // The start controller is reset for the new session; cancelling its handle
                    // drops work still waiting for the previous start.
                    StartupController controller = this.startupController;
                    int controllerSessionId = sessionState.id;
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
                    // Clears the header rate that onFirstTracks recorded for the previous load.
                    frameRateHint = null;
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
                        // Only finite positive rates are kept: NaN, infinities, 0 and negatives
                        // become null. For example 23.976 is kept and 0 is dropped.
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
                    // A missing size gives 0, which captureFrame treats as no video.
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
                        newMediaType = mediaTypeText.toLowerCase(Locale.ROOT);
                    } else {
                        // Defaults to "video" and is lower-cased, so "AUDIO" counts as audio.
                        newMediaType = "video";
                    }
                    boolean isAudio = newMediaType.equals("audio");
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
                    // isPreview is cleared for every load; the "preview" argument goes to
                    // isPreviewSource instead.
                    isPreview = false;
                    // Taken before any display-mode work below, so that a switch started during
                    // this call can be detected later.
                    long previousModeSwitchMs = this.modeSwitchStartedMs;
                    Object containerRaw = arguments.get("container");
                    String requestContainer;
                    if (containerRaw != null) {
                        String containerText = containerRaw.toString();
                        if (containerText != null) {
                            // Trimmed and lower-cased; an empty result counts as no container.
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
                    if (!isAudio && !isPreviewRequest) {
                        Object liveRaw = arguments.get("isLive");
                        Boolean liveFlag;
                        if (liveRaw instanceof Boolean) {
                            liveFlag = (Boolean) liveRaw;
                        } else {
                            liveFlag = null;
                        }
                        // Live flag or HLS. Only these, or a header frame rate, make the main view
                        // wait for tracks before choosing a display mode.
                        liveOrHls = (liveFlag != null ? liveFlag.booleanValue() : false)
                                || Checks.areEqual(guessMimeType(url, requestContainer, newMediaType), "application/x-mpegURL");
                    } else {
                        liveOrHls = false;
                    }
                    boolean mainChannel = this.channelName.equals("main");
                    boolean frameRateSwitching = isScaledPlayback();
                    boolean hasRateHint = videoFrameRate != null || liveOrHls;
                    // When the display mode may be chosen for this video, the current mode lock is
                    // kept and only listeners and the surface hint are cleared. In every other
                    // case the lock is released before loading.
                    if (mainChannel && frameRateSwitching && !isAudio && hasRateHint) {
                        this.mainHandler.removeCallbacks(hideRunnable);
                        this.startupController.pendingCallback = null;
                        unregisterListeners();
                        clearSurfaceFrameRate();
                        startPending = false;
                    } else {
                        releaseDisplayModeLock(false);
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
                    // TrueHD is detected from the "truehd" or "mlp" codec names after trimming and
                    // lower-casing.
                    hasTrueHdAudio = Checks.areEqual(audioCodec, "truehd") || Checks.areEqual(audioCodec, "mlp");
                    boolean wasStarted = hasStarted;
                    boolean rebuildRequested = this.released;
                    // The player is rebuilt unless the same kind of media follows without a pending rebuild.
                    if (!(sameMediaType && !rebuildRequested && (isAudio || !wasStarted))) {
                        // Rebuild sequence: cancel deferred work, close the effect session, drop
                        // the ink view, detach both listeners, then stop, detach from the media
                        // session and release before creating the replacement.
                        cancelDeferredSwitch();
                        closeAudioEffectSession();
                        pendingAudioSessionId = 0;
                        frameRateOverride = null;
                        clearInkOverlay();
                        this.player.removeListener(playerListener);
                        PlayerEngine oldPlayer = this.player;
                        PlayerAnalyticsListener listener = this.analyticsListener;
                        oldPlayer.verifyApplicationThread();
                        AnalyticsDispatcher dispatcher = oldPlayer.analyticsCollector;
                        dispatcher.listeners.remove(listener);
                        this.player.stop();
                        MediaSessionManager.INSTANCE.detachPlayer(this.player);
                        this.player.release();
                        // A fresh surface is built before createPlayer, because the old one may
                        // still be bound to the released player.
                        recreateVideoSurface();
                        this.player = createPlayer();
                        HttpSourceFactory factory = httpDataSourceFactory;
                        if (factory == null) {
                            Checks.throwUninitialized("httpDataSourceFactory");
                            throw null;
                        }
                        // The new HTTP factory starts without headers, so the last headers are
                        // applied again here.
                        factory.setRequestHeaders(requestHeaders);
                        Handler eventHandler = EventBridge.handler;
                        Pair2 eventEntry = new Pair2("event", "playerRebuilt");
                        String viewType = useSurfaceView ? "surfaceview" : "textureview";
                        Pair2[] eventEntries = new Pair2[6];
                        Pair2 viewTypeEntry = new Pair2("viewType", viewType);
                        Integer sdk = Build.VERSION.SDK_INT;
                        Pair2 sdkEntry = new Pair2("sdk", sdk);
                        String mode = this.passthroughMode;
                        Pair2 modeEntry = new Pair2("passthroughMode", mode);
                        List codecs = CollectionUtils.toList((Iterable) passthroughCodecs);
                        Pair2 codecsEntry = new Pair2("passthroughCodecs", codecs);
                        Boolean downmix = downmixToStereo;
                        Pair2 downmixEntry = new Pair2("downmixToStereo", downmix);
                        eventEntries[0] = eventEntry;
                        eventEntries[1] = viewTypeEntry;
                        eventEntries[2] = sdkEntry;
                        eventEntries[3] = modeEntry;
                        eventEntries[4] = codecsEntry;
                        eventEntries[5] = downmixEntry;
                        EventBridge.sendEvent(Maps.mapOf(eventEntries));
                        // Clears the rebuild request that recoverPassthroughSilence may have set.
                        this.released = false;
                    }
                    // Only non-preview video is attached to the shared media session.
                    if (!isPreviewRequest && !isAudio) {
                        Integer expectedSessionId = (Integer) this.startupController.sessionId;
                        PlayerEngine currentPlayer = this.player;
                        MediaSessionManager manager = MediaSessionManager.INSTANCE;
                        Context context = this.context;
                        PlayerActionLambda onActivate = new PlayerActionLambda(expectedSessionId, this, currentPlayer, 9);
                        PlayerCallbackLambda onDeactivate = new PlayerCallbackLambda(expectedSessionId, this, currentPlayer, 4);
                        // The manager is shared by all views, so the session callback is swapped
                        // under its lock.
                        synchronized (manager) {
                            SessionPlayerCallback callback = MediaSessionManager.sessionCallback;
                            // The callback is reused for the same player and replaced for a new
                            // one; either way its activate and deactivate actions are updated for
                            // this session.
                            if (callback == null || callback.player != currentPlayer) {
                                callback = new SessionPlayerCallback(currentPlayer);
                                MediaSessionManager.sessionCallback = callback;
                            }
                            callback.onActivate = onActivate;
                            callback.onDeactivate = onDeactivate;
                            PlayerSession session = MediaSessionManager.session;
                            // The session is built once per process, with the app's launch intent
                            // as its activity when the package has one.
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
                                    // On API 31 and later the PendingIntent is checked to open an
                                    // activity.
                                    if (Build.VERSION.SDK_INT >= 31) {
                                        Preconditions.checkArgument(PendingIntentApi31.isActivity(activity));
                                    }
                                    builder.sessionActivity = activity;
                                }
                                MediaSessionManager.session = builder.build();
                                try {
                                    // Starting the service may fail, for example when background
                                    // starts are not allowed; the error is swallowed and the
                                    // session is still recorded.
                                    applicationContext.startService(new Intent(applicationContext,
                                            MoonfinMediaSessionService.class));
                                } catch (Throwable e) {}
                                MediaSessionService service = MediaSessionManager.service;
                                if (service != null) {
                                    PlayerSession builtSession = MediaSessionManager.session;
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
                    // Closes any effect session still open if no rebuild happened, before new
                    // audio ids arrive.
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
                    // Parsed again with the same rules as requestContainer; this copy is the one
                    // stored and used by guessMimeType later.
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
                    // These blocklists are static, so a load in any view clears decoder blocks set
                    // by another view.
                    CodecBlocklist.blockedDecoders.clear();
                    CodecBlocklist.blockedMimeTypes.clear();
                    // A downmix latched by a failed output (forceDownmix) also applies to this
                    // load.
                    setDownmixEnabled(downmixToStereo || forceDownmix);
                    Object gainRaw = arguments.get("normalizationGainDb");
                    Number gainNumber;
                    if (gainRaw instanceof Number) {
                        gainNumber = (Number) gainRaw;
                    } else {
                        gainNumber = null;
                    }
                    normalizationGainDb = gainNumber != null ? Float.valueOf(gainNumber.floatValue()) : null;
                    Object skipSilenceRaw = arguments.get("skipSilenceEnabled");
                    Boolean skipSilenceFlag;
                    if (skipSilenceRaw instanceof Boolean) {
                        skipSilenceFlag = (Boolean) skipSilenceRaw;
                    } else {
                        skipSilenceFlag = null;
                    }
                    skipSilenceEnabled = skipSilenceFlag != null ? skipSilenceFlag.booleanValue() : false;
                    Object subtitleDelayRaw = arguments.get("subtitleDelayMs");
                    Number subtitleDelayNumber;
                    if (subtitleDelayRaw instanceof Number) {
                        subtitleDelayNumber = (Number) subtitleDelayRaw;
                    } else {
                        subtitleDelayNumber = null;
                    }
                    // Primary subtitle and audio delays use the same -5000..5000 ms bounds as the
                    // secondary delay.
                    subtitleDelayMs = Ranges.clampLong(subtitleDelayNumber != null ? subtitleDelayNumber.longValue() : 0L,
                            -5000L, 5000L);
                    activeSubtitleSources = EmptyValues.list;
                    subtitleSyncState = null;
                    cancelDeferredSwitch();
                    Object audioDelayRaw = arguments.get("audioDelayMs");
                    Number audioDelayNumber;
                    if (audioDelayRaw instanceof Number) {
                        audioDelayNumber = (Number) audioDelayRaw;
                    } else {
                        audioDelayNumber = null;
                    }
                    this.audioDelayMs = Ranges.clampLong(audioDelayNumber != null ? audioDelayNumber.longValue() : 0L,
                            -5000L, 5000L);
                    Object volumeBoostRaw = arguments.get("volumeBoostLevel");
                    Number volumeBoostNumber;
                    if (volumeBoostRaw instanceof Number) {
                        volumeBoostNumber = (Number) volumeBoostRaw;
                    } else {
                        volumeBoostNumber = null;
                    }
                    // Example: 15 becomes 10 and -2 becomes 0.
                    volumeBoostLevel = Ranges.clampInt(volumeBoostNumber != null ? volumeBoostNumber.intValue() : 0, 0, 10);
                    Object preferredAudioRaw = arguments.get("preferredAudioLanguage");
                    // normalizeLanguage trims and lower-cases; blank becomes null, which means no
                    // audio language preference.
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
                    // Embedded subtitle styles and font sizes default to on when the keys are
                    // missing.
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
                        for (Map.Entry entry : (Set<Map.Entry>) headersSource.entrySet()) {
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            Pair2 headerPair;
                            // Entries with a null key or value are dropped, and the rest are
                            // stringified.
                            if (key != null && value != null) {
                                String name = key.toString();
                                String headerValue = value.toString();
                                headerPair = new Pair2(name, headerValue);
                            } else {
                                headerPair = null;
                            }
                            if (headerPair != null) {
                                headerPairs.add(headerPair);
                            }
                        }
                        headerMap = Maps.toMap(headerPairs);
                    } else {
                        headerMap = EmptyValues.map;
                    }
                    requestHeaders = headerMap;
                    HttpSourceFactory headerFactory = httpDataSourceFactory;
                    if (headerFactory == null) {
                        Checks.throwUninitialized("httpDataSourceFactory");
                        throw null;
                    }
                    headerFactory.setRequestHeaders(headerMap);
                    TrackSelectionController parametersSelector = trackSelector;
                    if (parametersSelector == null) {
                        Checks.throwUninitialized("trackSelector");
                        throw null;
                    }
                    TrackParameters parameters = parametersSelector.getParameters();
                    TrackParametersBuilder parametersBuilder = new TrackParametersBuilder(parameters);
                    // Each load starts from the selector's parameters without overrides, with
                    // audio and text enabled.
                    parametersBuilder.clearOverrides();
                    parametersBuilder.setTrackTypeDisabled(1, false);
                    parametersBuilder.setTrackTypeDisabled(3, false);
                    TrackParameters updatedParameters = new TrackParameters(parametersBuilder);
                    parametersSelector.setParameters(updatedParameters);
                    // Cleared before re-adding, so ids restart at 10000 for this load.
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
                            // Entries that are not maps or fail to parse are skipped, which keeps
                            // the 10000+ ids contiguous.
                            ExternalSubtitle subtitle = ExternalSubtitles.fromMap(entry instanceof Map ? (Map) entry : null);
                            if (subtitle != null) {
                                parsedSubtitles.add(subtitle);
                            }
                        }
                    } else {
                        externalSubtitles = EmptyValues.list;
                    }
                    for (ExternalSubtitle subtitle : (Iterable<ExternalSubtitle>) externalSubtitles) {
                        addSubtitleSource(subtitle);
                    }
                    Pair2[] secondarySpec = new Pair2[3];
                    Object secondaryUrlRaw = arguments.get("secondarySubtitleUrl");
                    secondarySpec[0] = new Pair2("url", secondaryUrlRaw);
                    Object secondaryCodecRaw = arguments.get("secondarySubtitleCodec");
                    secondarySpec[1] = new Pair2("codec", secondaryCodecRaw);
                    Object secondaryTrackIdRaw = arguments.get("secondarySubtitleTrackId");
                    secondarySpec[2] = new Pair2("embeddedTrackId", secondaryTrackIdRaw);
                    // force makes this record the values without loading; loadMedia starts the
                    // secondary load once the source is set.
                    setSecondarySubtitle(Maps.mapOf(secondarySpec), true);
                    this.subtitleCodec = null;
                    this.isExternalSubtitle = false;
                    isBitmapSubtitle = false;
                    this.subtitleUrl = null;
                    Object forceDisabledRaw = arguments.get("forceSubtitlesDisabledOnStart");
                    Boolean forceDisabledFlag;
                    if (forceDisabledRaw instanceof Boolean) {
                        forceDisabledFlag = (Boolean) forceDisabledRaw;
                    } else {
                        forceDisabledFlag = null;
                    }
                    // Subtitles start visible unless "forceSubtitlesDisabledOnStart" is true.
                    boolean subtitlesVisible = this.isSubtitleVisible = !(forceDisabledFlag != null ? forceDisabledFlag.booleanValue() : false);
                    SubtitleOverlay visibilityOverlay = secondarySubtitleOverlay;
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
                    // The primary selection is only stored as pending here;
                    // applyPendingTrackSettings selects it once the tracks exist.
                    this.pendingSubtitleIndex = primaryIndexNumber != null ? Integer.valueOf(primaryIndexNumber.intValue()) : null;
                    String primaryCodec;
                    Object primaryCodecRaw;
                    if (primarySelection != null && (primaryCodecRaw = primarySelection.get("codec")) != null) {
                        primaryCodec = primaryCodecRaw.toString();
                    } else {
                        primaryCodec = null;
                    }
                    this.pendingSubtitleCodec = primaryCodec;
                    Object primaryExternalRaw;
                    if (primarySelection != null) {
                        primaryExternalRaw = primarySelection.get("isExternalSubtitle");
                    } else {
                        primaryExternalRaw = null;
                    }
                    pendingIsExternalSubtitle = primaryExternalRaw instanceof Boolean ? (Boolean) primaryExternalRaw : null;
                    Object primaryBitmapRaw;
                    if (primarySelection != null) {
                        primaryBitmapRaw = primarySelection.get("isBitmapSubtitle");
                    } else {
                        primaryBitmapRaw = null;
                    }
                    this.pendingIsBitmapSubtitle = primaryBitmapRaw instanceof Boolean ? (Boolean) primaryBitmapRaw : null;
                    String primaryUrl;
                    Object primaryUrlRaw;
                    if (primarySelection != null && (primaryUrlRaw = primarySelection.get("externalSubtitleUrl")) != null) {
                        primaryUrl = primaryUrlRaw.toString();
                    } else {
                        primaryUrl = null;
                    }
                    pendingSubtitleUrl = primaryUrl;
                    if (primaryUrl != null) {
                        if (Lines.isBlank(primaryUrl)) {
                            primaryUrl = null;
                        }
                        if (primaryUrl != null) {
                            ArrayList tracks = this.externalSubtitleTracks;
                            boolean missing = true;
                            int size = tracks.size();
                            for (int index = 0; index < size; index++) {
                                Object track = tracks.get(index);
                                if (Checks.areEqual(((SubtitleConfig) track).uri, parseUri(primaryUrl))) {
                                    missing = false;
                                    break;
                                }
                            }
                            // A primary URL not already side-loaded is appended as a
                            // default-flagged external track, so that findTrackByUri can find it
                            // later.
                            if (missing) {
                                String codec = this.pendingSubtitleCodec;
                                SubtitleConfigBuilder configBuilder = new SubtitleConfigBuilder(parseUri(primaryUrl));
                                // default selection flag
                                configBuilder.selectionFlags = 1;
                                ArrayList configTracks = this.externalSubtitleTracks;
                                configBuilder.id = String.valueOf(configTracks.size() + 10000);
                                String mime = mapSubtitleCodecToMime(codec);
                                if (mime != null) {
                                    configBuilder.mimeType = MimeTypes.normalizeMimeType(mime);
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
                        // Ordinal 0 or less counts as none.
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
                    // The cover is shown for every new load and stays until the first frame is
                    // ready.
                    overlayView.setVisibility(0);
                    // Resets a per-load cue style back to the default text style.
                    if (cueStyle != null) {
                        cueStyle = null;
                        applyCueStyle();
                    }
                    clearCues();
                    SubtitleLayerView layerView = subtitleLayerView;
                    if (layerView != null) {
                        layerView.setPrimaryVisible(false);
                    }
                    applyTrackSelectionParameters();
                    updateSubtitleRendering();
                    // Content type 2 for audio and 3 otherwise. The attributes are sent only when
                    // they differ from the last ones applied; createPlayer clears the holder, so a
                    // rebuilt player always gets them.
                    int audioContentType = Checks.areEqual(mediaType, "audio") ? 2 : 3;
                    ValueHolder attributesHolder = audioAttributesHolder;
                    PlaybackAudioAttributes attributes = new PlaybackAudioAttributes(audioContentType, 0, 1, 1, 0, false, true);
                    if (!Checks.areEqual((PlaybackAudioAttributes) attributesHolder.value, attributes)) {
                        this.player.setAudioAttributes(attributes, true);
                        attributesHolder.value = attributes;
                    }
                    openAudioEffectSession();
                    LoudnessController loudness = audioDeviceHelper;
                    loudness.gainDb = normalizationGainDb;
                    LoudnessController.EXECUTOR.execute(new LoudnessApplyTask(loudness, 0));
                    // Example: level 4 sends a boost of 800.
                    audioDeviceHelper.setBoost(volumeBoostLevel * 200);
                    AudioTrimmer trimmer = this.audioDelayHolder;
                    long audioOffsetMs = this.audioDelayMs;
                    trimmer.offsetMs = (int) Ranges.clampLong(audioOffsetMs, -5000L, 5000L);
                    this.player.setSkipSilenceEnabled(skipSilenceEnabled);
                    sendSyncDelaysEvent();
                    sendVolumeBoostEvent();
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
                    // A negative start delay becomes 0.
                    videoStartDelayMs = startDelayMs < 0L ? 0L : startDelayMs;
                    boolean isHls = Checks.areEqual(guessMimeType(url, container, mediaType), "application/x-mpegURL");
                    // Live or HLS video on the main view waits for its first tracks before
                    // choosing a display mode. The media is loaded paused, with audio disabled,
                    // and finishStartup later applies autoPlay.
                    if (this.channelName.equals("main") && !isAudio && !isPreviewRequest && isScaledPlayback()
                            && (isLive || isHls)) {
                        int currentSessionId = sessionState.id;
                        coroutineScope.cancelAll();
                        // Live loads arm the frame-rate history fresh, stamped with the current
                        // time.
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
                        if (startup.acceptsSession(currentSessionId)) {
                            startup.autoPlay = autoPlay;
                            StartupState startupState = (StartupState) startup.stateMachine;
                            startupState.sessionId = currentSessionId;
                            startupState.autoPlay = autoPlay;
                            startupState.phase = StartupPhase.WAITING;
                        }
                        startupBeganAtMs = SystemClock.elapsedRealtime();
                        // Audio stays off while waiting; finishStartup and onSeekSettled enable it
                        // again.
                        disableTrackRendering();
                        isPrepared = false;
                        hasError = false;
                        ((PhaseHolder) frameRateHolder.phase).state = Phase.WAITING;
                        frameRateHolder.decision = null;
                        Handler handler = this.mainHandler;
                        StartupWatchdog watchdog = startupWatchdog;
                        if (watchdog != null) {
                            handler.removeCallbacks(watchdog);
                        }
                        // Watchdog for this session, posted 10 000 ms ahead; an earlier watchdog
                        // is removed first.
                        handler.postDelayed(startupWatchdog = new StartupWatchdog(this, currentSessionId, 1), 10000L);
                        loadMedia(startPositionMs, false);
                    } else {
                        // Otherwise the frame rate from the arguments picks the display mode now,
                        // and the gate opens at once.
                        this.startupGate.markReady(sessionState.id);
                        FrameRateInfo resolution = MiscUtils.resolveFrameRate(buildPlaybackParams(null));
                        ((ValueHolder) this.startupController.resolvedMode).value = DisplayModes.select(resolution, displayState);
                        Number rate;
                        if (!isAudio && (rate = resolution.value) != null) {
                            setRefreshRate(rate.floatValue(), false);
                        }
                        long currentModeSwitchMs = this.modeSwitchStartedMs;
                        // A switch started inside this call, or a display not yet in the preferred
                        // mode, defers the load until startDisplayMonitoring sees the display
                        // settle.
                        boolean switchedMeanwhile = currentModeSwitchMs != 0L && currentModeSwitchMs != previousModeSwitchMs;
                        if (!switchedMeanwhile && !isDisplayModeMismatch()) {
                            loadMedia(startPositionMs, autoPlay);
                        } else {
                            startPending = autoPlay;
                            startDisplayMonitoring(sessionState.id, DisplayCheckReason.STARTUP, videoStartDelayMs,
                                    new StartPlaybackCallback(this, startPositionMs));
                        }
                    }
                    // From here on, a further video load counts as a reload and rebuilds the
                    // player.
                    hasStarted = true;
                    SubtitleOverlay styleOverlay = secondarySubtitleOverlay;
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
                    // Missing secondary font size, offset or colour are passed as null.
                    styleOverlay.applyStyle(fontSize, offset, textColorNumber != null ? Integer.valueOf(textColorNumber.intValue()) : null);
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds the player and surface after releasePlayer, without loading media; reloadIfStopped
     * loads the saved arguments afterwards. Calls while not released do nothing.
     */
    public final void reattachIfSuspended() {
        if (!isReleased) {
            return;
        }
        isReleased = false;
        isSuspended = false;
        // hasStarted false means the next video load with the same media type reuses this fresh
        // player instead of rebuilding it.
        hasStarted = false;
        overlayView.setVisibility(0);
        recreateVideoSurface();
        player = createPlayer();
        isPlaybackStarted = false;
        // The new selector from createPlayer has default parameters, so the current visibility,
        // languages and offload settings are applied again.
        applyTrackSelectionParameters();
        updateSubtitleRendering();
        scheduleProgressUpdateRunnable();
    }

    /**
     * Packs the frame-rate inputs for MiscUtils.resolveFrameRate: the three argument rates, the
     * interlace flag, the header rate and the optional cadence statistics.
     */
    public final FrameRateHints buildPlaybackParams(IntervalClassification debugMetrics) {
        return new FrameRateHints(videoFrameRate, videoRealFrameRate, videoInterlaced, frameRateHint, debugMetrics, videoAverageFrameRate);
    }

    /**
     * Appends the secondary subtitle URL as an external track when no embedded id is set and the
     * URL is new. It returns true only when something was appended.
     */
    public final boolean addExternalSubtitle() {
        if (secondarySubtitleTrackId == null) {
            String url = secondarySubtitleUrl;
            if (url != null) {
                ArrayList tracks = this.externalSubtitleTracks;
                for (Object track : tracks) {
                    if (Checks.areEqual(((SubtitleConfig) track).uri, parseUri(url))) {
                        return false;
                    }
                }
                String codec = secondarySubtitleCodec;
                SubtitleConfigBuilder builder = new SubtitleConfigBuilder(parseUri(url));
                // Flag 0, unlike primary external tracks, so the player does not pick it as the
                // default text track.
                builder.selectionFlags = 0;
                // External subtitle tracks get ids from 10000 upward.
                builder.id = String.valueOf(tracks.size() + 10000);
                String mimeType = mapSubtitleCodecToMime(codec);
                if (mimeType != null) {
                    builder.mimeType = MimeTypes.normalizeMimeType(mimeType);
                }
                tracks.add(new SubtitleConfig(builder));
                return true;
            }
        }
        return false;
    }

    /**
     * At most one progress task is posted. updateProgressSchedule sets the field back to null when
     * it stops ticking.
     */
    public final void scheduleProgressUpdateRunnable() {
        if (progressTask != null) {
            return;
        }
        ProgressTask task = progressTask = new ProgressTask(9, this);
        mainHandler.post(task);
    }

    @Override
    public final void dispose() {
        // Cancels the handle first so that session work stops before teardown.
        CancelHandle handle = this.sessionHandle;
        if (handle != null) {
            handle.cancel();
        }
        isDisposed = true;
        int id = viewId;
        if (id >= 0) {
            HashMap views = PlayerViewRegistry.viewsById;
            // Removes the registry entry only if it still points to this view; a newer view with
            // the same id keeps its entry.
            if (views.get(id) == this) {
                views.remove(Integer.valueOf(id));
            }
        }
        unregisterListeners();
        SubtitleOverlay overlay = secondarySubtitleOverlay;
        overlay.released = true;
        // The secondary overlay is marked released and cleared before any further teardown.
        overlay.clear();
        // An audio-only view only drops the video surface, and its player keeps running after
        // dispose.
        if (Checks.areEqual(mediaType, "audio")) {
            player.clearVideoSurface();
            return;
        }
        releasePlayer();
        containerView.removeAllViews();
        // The views and the registry entry are removed after the player is released.
        PlayerViewRegistry.unregister(this);
    }

    /**
     * Finds the text track created from a side-loaded URL, or null when the URL is not an external
     * track or the player has not yet exposed it.
     */
    public final TrackRef findTrackByUri(String uriString) {
        Uri uri = parseUri(uriString);
        ArrayList tracks = this.externalSubtitleTracks;
        int externalIndex = -1;
        int size = tracks.size();
        for (int i = 0; i < size; i++) {
            if (Checks.areEqual(((SubtitleConfig) tracks.get(i)).uri, uri)) {
                externalIndex = i;
                break;
            }
        }
        if (externalIndex >= 0) {
            // Reverses the id scheme of addExternalSubtitle and addSubtitleSource. The track at
            // list index i carries the id i + 10000, so index 2 is searched for as "10002". An id
            // also matches when it ends with ":10002". The first matching text
            // track wins.
            String syntheticId = String.valueOf(externalIndex + 10000);
            Iterator iterator = player.getCurrentTracks().groups.iterator();
            while (iterator.hasNext()) {
                TrackGroupSelection group = (TrackGroupSelection) iterator.next();
                TrackGroupInfo trackGroup = group.group;
                // 3 is the text track type.
                if (trackGroup.type == 3) {
                    int length = group.length;
                    for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                        String id = group.getFormat(trackIndex).id;
                        if (id != null && (id.equals(syntheticId) || Lines.endsWith(id, ":".concat(syntheticId), false))) {
                            return new TrackRef(trackGroup, trackIndex, group.isTrackSupported(trackIndex), group.trackSelected[trackIndex]);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the snapshot sent to the channel. Duration and buffered values at or below zero are
     * reported as 0. isBuffering is also true while a display-mode switch is active or the
     * switcher reports isSwitching(). playWhenReady counts the controller's saved value while
     * display matching is active, and holds only when the playback suppression reason is 0.
     */
    public final Map getPlaybackInfo() {
        long duration = this.player.getDuration();
        long buffered = this.player.getBufferedPosition();
        PlayerEngine player = this.player;
        player.verifyApplicationThread();
        VideoSize videoSize = player.videoSize;
        Long positionMs = this.player.getCurrentPosition();
        Pair2 positionEntry = new Pair2("positionMs", positionMs);
        // Durations and buffered positions of 0 or less, such as an unknown duration, are reported
        // as 0.
        Long durationMs = duration <= 0L ? 0L : duration;
        Pair2 durationEntry = new Pair2("durationMs", durationMs);
        Long bufferedMs = buffered <= 0L ? 0L : buffered;
        Pair2 bufferedEntry = new Pair2("bufferedMs", bufferedMs);
        Boolean isPlaying = this.player.isPlaying();
        Pair2 playingEntry = new Pair2("isPlaying", isPlaying);
        int playbackState = this.player.getPlaybackState();
        DisplayMatchController controller = this.displayMatchController;
        Boolean isBuffering = playbackState == 2 || controller.activeSwitch != null || ((ModeSwitcher) controller.switcher).isSwitching();
        Pair2 bufferingEntry = new Pair2("isBuffering", isBuffering);
        boolean subtitleLoading = false;
        // The subtitle loading flag is only checked while subtitles are visible and the state is
        // neither 1 nor 4.
        if (isSubtitleVisible && this.player.getPlaybackState() != 1 && this.player.getPlaybackState() != 4) {
            for (Object source : activeSubtitleSources) {
                if (((SubtitleLoadState) source).loading) {
                    subtitleLoading = true;
                    break;
                }
            }
        }
        Pair2 subtitleLoadingEntry = new Pair2("isSubtitleLoading", subtitleLoading);
        Boolean playWhenReady = (this.player.getPlayWhenReady() || controller.isActive() && controller.resumePlayWhenReady) && this.player.getPlaybackSuppressionReason() == 0;
        Pair2 playWhenReadyEntry = new Pair2("playWhenReady", playWhenReady);
        Double speed = (double) this.player.getPlaybackParameters().speed;
        Pair2 speedEntry = new Pair2("playbackSpeed", speed);
        Integer videoWidth = videoSize.width;
        Pair2 widthEntry = new Pair2("videoWidth", videoWidth);
        Integer videoHeight = videoSize.height;
        Pair2 heightEntry = new Pair2("videoHeight", videoHeight);
        PlayerEngine repeatPlayer = this.player;
        repeatPlayer.verifyApplicationThread();
        int repeat = repeatPlayer.repeatMode;
        // Repeat modes 1 and 2 are reported as "one" and "all", any other value as "off".
        String repeatMode = repeat != 1 ? repeat != 2 ? "off" : "all" : "one";
        Pair2 repeatEntry = new Pair2("repeatMode", repeatMode);
        Boolean skipSilence = skipSilenceEnabled;
        Pair2 skipSilenceEntry = new Pair2("skipSilenceEnabled", skipSilence);
        Long audioDelay = audioDelayMs;
        Pair2 audioDelayEntry = new Pair2("audioDelayMs", audioDelay);
        Long subtitleDelay = subtitleDelayMs;
        Pair2 subtitleDelayEntry = new Pair2("subtitleDelayMs", subtitleDelay);
        Integer boostLevel = volumeBoostLevel;
        Pair2 boostEntry = new Pair2("volumeBoostLevel", boostLevel);
        Pair2 rendererModeEntry = new Pair2("subtitleRendererMode", this.activeRenderMode.key);
        Pair2 requestedModeEntry = new Pair2("subtitleRendererModeRequested", renderMode.key);
        TimelineWindow window = currentWindow();
        Long liveEdgeMs = null;
        // liveEdgeMs is set only for a live, seekable, dynamic window with a positive default
        // position; other sources report null.
        if (window != null && window.isLive() && window.isSeekable && window.isDynamic) {
            long edge = AudioUtils.microsToMillis(window.defaultPositionUs);
            if (edge > 0L) {
                liveEdgeMs = edge;
            }
        }
        Pair2 liveEdgeEntry = new Pair2("liveEdgeMs", liveEdgeMs);
        DisplayMatchController fpsController = this.displayMatchController;
        DisplayModeInfo mode;
        Float fps;
        Double displayMatchFps = null;
        // The display-match rate is reported only while a switch is active and its mode has a
        // refresh rate.
        if (fpsController.activeSwitch != null && (mode = fpsController.currentMode()) != null && (fps = mode.refreshRate) != null) {
            displayMatchFps = (double) fps;
        }
        Pair2 displayMatchEntry = new Pair2("displayMatchFps", displayMatchFps);
        return Maps.mapOf(new Pair2[]{
                positionEntry,
                durationEntry,
                bufferedEntry,
                playingEntry,
                bufferingEntry,
                subtitleLoadingEntry,
                playWhenReadyEntry,
                speedEntry,
                widthEntry,
                heightEntry,
                repeatEntry,
                skipSilenceEntry,
                audioDelayEntry,
                subtitleDelayEntry,
                boostEntry,
                rendererModeEntry,
                requestedModeEntry,
                liveEdgeEntry,
                displayMatchEntry});
    }

    /**
     * Follows the ContextWrapper chain down to an Activity. An application context, or any chain
     * without one, gives null, and the display-mode code then does nothing.
     */
    public final Activity getActivity() {
        for (Context current = this.context; current instanceof ContextWrapper; current = ((ContextWrapper) current).getBaseContext()) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
        }
        return null;
    }

    /**
     * Stops and empties the player while keeping it built. The session moves on, the secondary
     * subtitle, stored arguments and track state are cleared, display-mode work is reset, and the
     * cover is shown again.
     */
    public final void resetPlayer() {
        cancelPendingOperations();
        sessionState.next();
        int sessionId = sessionState.id;
        ((AtomicReference) startupGate.currentSession).set(new SessionMarker(sessionId, true));
        secondarySubtitleTrackId = null;
        secondarySubtitleUrl = null;
        secondarySubtitleCodec = null;
        trackSelector.setSecondaryTextOverride(null);
        secondarySubtitleOverlay.clear();
        cancelDeferredSwitch();
        // With the arguments cleared, putParams and reloadIfStopped have nothing to work on until
        // the next loadSource.
        arguments = null;
        resumePositionMs = 0L;
        player.stop();
        player.clearMediaItems();
        resetTrackState();
        displayMatchController.activeSwitch = null;
        resetDisplayMatch();
        mainHandler.removeCallbacks(hideRunnable);
        // The hide is posted 6000 ms ahead. hideOverlayIfReady only hides when nothing blocks it,
        // and otherwise marks the hide as pending.
        mainHandler.postDelayed(hideRunnable, 6000L);
        overlayView.setVisibility(0);
        sendStateEvent();
    }

    /**
     * Ignores input that does not parse, and URIs already present. The media is reloaded at the
     * current position with the current playWhenReady so the new source is included.
     */
    public final void addSubtitleFromMap(Map subtitleMap) {
        ExternalSubtitle subtitle = ExternalSubtitles.fromMap(subtitleMap);
        if (subtitle != null) {
            Uri subtitleUri = parseUri(subtitle.url);
            for (Object existingTrack : externalSubtitleTracks) {
                if (Checks.areEqual(((SubtitleConfig) existingTrack).uri, subtitleUri)) {
                    return;
                }
            }
            addSubtitleSource(subtitle);
            applyTrackSelectionParameters();
            boolean wasPlaying = player.getPlayWhenReady();
            loadMedia(player.getCurrentPosition(), wasPlaying);
        }
    }

    /**
     * Applies a play-resume that a display match left armed. For the current session, the armed
     * value is used once and audio follows shouldDisableAudio. For a stale session, an override
     * already applied is undone and the pending state is cleared.
     */
    public final void applyPendingTrackOverride() {
        if (!this.displayMatchController.isActive()) {
            return;
        }
        Integer pendingSessionId = ((PendingResume) this.displayMatchController.pendingResume).sessionId;
        if (pendingSessionId == null) {
            return;
        }
        int sessionId = pendingSessionId;
        if (this.displayMatchController.isCurrentSession(sessionId) && sessionId == sessionState.id) {
            DisplayMatchController controller = this.displayMatchController;
            Boolean resume = null;
            if (controller.isCurrentSession(sessionId)) {
                PendingResume pending = (PendingResume) controller.pendingResume;
                Integer armedSessionId;
                // Disarmed before use, so a second call for the same session finds nothing to
                // apply.
                if (pending.armed && (armedSessionId = pending.sessionId) != null && armedSessionId.intValue() == sessionId) {
                    pending.armed = false;
                    resume = pending.playWhenReady;
                }
                if (resume != null) {
                    controller.resumePlayWhenReady = resume;
                }
            }
            if (resume != null) {
                boolean playWhenReady = resume;
                // A suspended or released player is not touched; the stored resume value is kept
                // on the controller.
                if (!isSuspended && !isReleased) {
                    this.displayMatchController.trackOverrideApplied = false;
                    TrackSelectionController selector = trackSelector;
                    TrackParameters parameters = selector.getParameters();
                    TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
                    builder.allowInvalidateSelections = true;
                    builder.setTrackTypeDisabled(1, this.displayMatchController.shouldDisableAudio());
                    selector.setParameters(builder);
                    // Only starts playback; a false resume never pauses a player that is already
                    // playing.
                    if (playWhenReady && !player.getPlayWhenReady()) {
                        player.setPlayWhenReady(true);
                    }
                    sendStateEvent();
                    // Restarts the frame-rate checks for the current session.
                    scheduleNextCheck(sessionState.id);
                }
            }
        } else {
            DisplayMatchController controller = this.displayMatchController;
            boolean overrideApplied = controller.trackOverrideApplied;
            controller.trackOverrideApplied = false;
            // Audio is reset only if this pass had applied an override and the session is still
            // current.
            if (overrideApplied && controller.isCurrentSession(sessionId) && !isSuspended && !isReleased) {
                TrackSelectionController selector = trackSelector;
                TrackParameters parameters = selector.getParameters();
                TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
                builder.setTrackTypeDisabled(1, this.displayMatchController.shouldDisableAudio());
                selector.setParameters(builder);
            }
            DisplayMatchController current = this.displayMatchController;
            ((PendingResume) current.pendingResume).clear();
            current.trackOverrideApplied = false;
        }
    }

    /**
     * Progress ticks only while not released, playWhenReady holds, and the state is 2 or 3. In every other
     * case the task is cancelled and nulled so scheduleProgressUpdateRunnable can post it again
     * later.
     */
    public final void updateProgressSchedule() {
        if (!progressUpdatesEnabled) {
            return;
        }
        if (!isReleased) {
            boolean playing = player.getPlayWhenReady();
            int playbackState = player.getPlaybackState();
            if (playing && (playbackState == 2 || playbackState == 3)) {
                scheduleProgressUpdateRunnable();
                return;
            }
        }
        ProgressTask task = progressTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        progressTask = null;
    }

    @Override
    public final View getView() {
        return containerView;
    }

    /**
     * Appends a default-flagged external track whose id is its list position plus 10000. loadMedia
     * includes it the next time the media is set.
     */
    public final void addSubtitleSource(ExternalSubtitle subtitle) {
        SubtitleConfigBuilder builder = new SubtitleConfigBuilder(parseUri(subtitle.url));
        builder.selectionFlags = 1;
        ArrayList tracks = this.externalSubtitleTracks;
        builder.id = String.valueOf(tracks.size() + 10000);
        // Unknown codecs leave the MIME type unset.
        String mimeType = mapSubtitleCodecToMime(subtitle.codec);
        if (mimeType != null) {
            builder.mimeType = MimeTypes.normalizeMimeType(mimeType);
        }
        String language = subtitle.language;
        if (language != null) {
            builder.language = language;
        }
        String label = subtitle.label;
        if (label != null) {
            builder.label = label;
        }
        tracks.add(new SubtitleConfig(builder));
    }

    /**
     * Runs once per release because isReleased gates it. The session id is advanced and published
     * as a closed token before any teardown, so work tagged with the earlier id fails
     * isCurrentSession checks. The position is saved before stop() so reattachIfSuspended's owner
     * can read where playback was. Both listeners are detached before clearVideoSurface, stop,
     * clearMediaItems and release, so teardown is not reported back through them.
     */
    public final void releasePlayer() {
        if (!isReleased) {
            cancelPendingOperations();
            sessionState.next();
            int sessionId = sessionState.id;
            ((AtomicReference) startupGate.currentSession).set(new SessionMarker(sessionId, true));
            resumePositionMs = this.player.getCurrentPosition();
            isReleased = true;
            isSuspended = true;
            cancelDeferredSwitch();
            DelayedTask retry = retryTask;
            if (retry != null) {
                mainHandler.removeCallbacks(retry);
            }
            retryTask = null;
            cancelPendingFrameRate();
            ProgressTask task = progressTask;
            if (task != null) {
                mainHandler.removeCallbacks(task);
            }
            progressTask = null;
            closeAudioEffectSession();
            pendingAudioSessionId = 0;
            releaseDisplayModeLock(false);
            aspectFactor = null;
            resetWindowState();
            this.player.removeListener(playerListener);
            PlayerEngine player = this.player;
            player.verifyApplicationThread();
            AnalyticsDispatcher listeners = player.analyticsCollector;
            listeners.listeners.remove(analyticsListener);
            LoudnessController helper = audioDeviceHelper;
            LoudnessController.EXECUTOR.execute(new AudioDeviceHelperTask(helper, 2));
            this.player.clearVideoSurface();
            MediaSessionManager.INSTANCE.detachPlayer(this.player);
            this.player.stop();
            this.player.clearMediaItems();
            this.player.release();
            // The surface is hidden after the player releases it.
            this.videoView.setVisibility(8);
            View surface = this.videoView;
            if (surface instanceof SurfaceView) {
                ((SurfaceView) surface).getHolder().setFormat(-2);
            }
        }
    }

    /**
     * Returns to the default: no primary subtitle chosen, subtitles visible, parameters and
     * renderer re-applied.
     */
    public final void resetSubtitleState() {
        subtitleTrackIndex = null;
        subtitleCodec = null;
        isExternalSubtitle = false;
        isBitmapSubtitle = false;
        subtitleUrl = null;
        isSubtitleVisible = true;
        secondarySubtitleOverlay.refresh(true);
        applyTrackSelectionParameters();
        updateSubtitleRendering();
    }

    /**
     * True when the chosen codec is ASS/SSA or any selected text track has the MIME type
     * text/x-ssa (compared ignoring case).
     */
    public final boolean hasSsaSubtitles() {
        if (!Checks.areEqual(mapSubtitleCodecToMime(subtitleCodec), "text/x-ssa")) {
            Iterator iterator = player.getCurrentTracks().groups.iterator();
            while (iterator.hasNext()) {
                TrackGroupSelection group = (TrackGroupSelection) iterator.next();
                if (group.group.type != 3) {
                    continue;
                }
                int length = group.length;
                for (int i = 0; i < length; i++) {
                    if (group.trackSelected[i] && "text/x-ssa".equalsIgnoreCase(group.getFormat(i).sampleMimeType)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Counts individual tracks, not groups, so a group of three audio tracks counts 3.
     */
    public final int getTrackCount(int trackType) {
        return getTracks(trackType).size();
    }

    // Groups of the given type; when every group id is a colon-separated list of numbers, they are ordered by those numbers.
    public final ArrayList getTracksOfType(int trackType) {
        List groups = player.getCurrentTracks().groups;
        ArrayList list = new ArrayList<>();
        int size = groups.size();
        int index = 0;
        while (index < size) {
            Object group = groups.get(index);
            index++;
            if (((TrackGroupSelection) group).group.type == trackType) {
                list.add(group);
            }
        }
        // A single group needs no ordering and is returned as found.
        if (list.size() >= 2) {
            ArrayList trackIds = new ArrayList<>(list.size());
            for (Object group : list) {
                String groupId = ((TrackGroupSelection) group).group.id;
                ArrayList idParts = null;
                parse: {
                    if (groupId.length() != 0) {
                        // Group ids split on ':'; each part must parse as an integer. Example:
                        // "1:2" and "1:10" give [1, 2] and [1, 10]; a part such as "a" or an empty
                        // id stops the attempt.
                        Iterable tokens = Lines.split(groupId, new char[]{':'}, 0, 6);
                        ArrayList numbers = new ArrayList<>(CollectionUtils.sizeOrDefault(tokens, 10));
                        for (String token : (Iterable<String>) tokens) {
                            Integer number = Lines.toIntOrNull(token);
                            if (number == null) {
                                break parse;
                            }
                            numbers.add(number);
                        }
                        idParts = numbers;
                    }
                }
                if (idParts == null) {
                    // If any id is not fully numeric, all groups keep the player's order.
                    return list;
                }
                trackIds.add(idParts);
            }
            List indices = CollectionUtils.indices(list);
            TrackIdOrder order = new TrackIdOrder(this, trackIds);
            Iterable sorted = CollectionUtils.sortedWith(indices, order);
            ArrayList sortedTracks = new ArrayList<>(CollectionUtils.sizeOrDefault(sorted, 10));
            for (Number position : (Iterable<Number>) sorted) {
                sortedTracks.add((TrackGroupSelection) list.get(position.intValue()));
            }
            return sortedTracks;
        }
        return list;
    }

    /**
     * Removes this view's media-control callback (only if it is still the active one), its audio
     * device callback and its display listener, and cancels any pending hide.
     */
    public final void unregisterListeners() {
        if (MediaControlRegistry.activeCallback == mediaControlCallback) {
            MediaControlRegistry.activeCallback = null;
        }
        if (audioDeviceCallback != null) {
            AudioManager audioManager = this.context.getSystemService(AudioManager.class);
            if (audioManager != null) {
                audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
            }
        }
        DisplayChangeListener listener = displayListener;
        if (listener != null) {
            DisplayManager displayManager = this.context.getSystemService(DisplayManager.class);
            if (displayManager != null) {
                displayManager.unregisterDisplayListener(listener);
            }
        }
        mainHandler.removeCallbacks(hideRunnable);
    }

    /**
     * Applies the pending primary subtitle chosen in loadSource or updateTrackDefaults. It returns
     * true only when a track was selected; otherwise the pending values stay for a later call.
     */
    public final boolean applyPendingTrackSettings() {
        if (this.pendingSubtitleSync != null) {
            return false;
        }
        Integer pendingIndex = this.pendingSubtitleIndex;
        if (pendingIndex != null) {
            int subtitleIndex = pendingIndex;
            String trackUrl = this.pendingSubtitleUrl;
            // Blank URLs are treated as absent, the same as null.
            if (trackUrl == null || Lines.isBlank(trackUrl)) {
                trackUrl = null;
            }
            boolean hasSubtitleTrack;
            // A URL is tried first through findTrackByUri; only if that fails does the 1-based
            // position decide.
            if (trackUrl != null) {
                TrackRef urlTrack = findTrackByUri(trackUrl);
                boolean urlTrackApplied = false;
                if (urlTrack != null) {
                    if (!urlTrack.supported) {
                        urlTrack = null;
                    }
                    if (urlTrack != null) {
                        urlTrackApplied = selectTrack(3, urlTrack);
                    }
                }
                if (urlTrackApplied) {
                    sendSubtitleSelectionEvent(subtitleIndex, "url", true);
                    hasSubtitleTrack = true;
                } else {
                    hasSubtitleTrack = selectTrack(3, subtitleIndex);
                    sendSubtitleSelectionEvent(subtitleIndex, "positionalAfterUrlMiss", hasSubtitleTrack);
                }
            } else {
                hasSubtitleTrack = selectTrack(3, subtitleIndex);
                sendSubtitleSelectionEvent(subtitleIndex, "positional", hasSubtitleTrack);
            }
            if (hasSubtitleTrack) {
                String codec = this.pendingSubtitleCodec;
                // The codec is trimmed and lower-cased on commit; a blank URL is stored as null.
                subtitleCodec = codec != null ? Lines.trim(codec).toString().toLowerCase(Locale.ROOT) : null;
                Boolean external = this.pendingIsExternalSubtitle;
                isExternalSubtitle = external != null ? external.booleanValue() : false;
                Boolean bitmap = this.pendingIsBitmapSubtitle;
                isBitmapSubtitle = bitmap != null ? bitmap.booleanValue() : false;
                String url = this.pendingSubtitleUrl;
                subtitleUrl = url == null || Lines.isBlank(url) ? null : url;
                isSubtitleVisible = true;
                secondarySubtitleOverlay.refresh(true);
                applyTrackSelectionParameters();
                updateSubtitleRendering();
                // The pending fields are cleared only after a successful selection.
                this.pendingSubtitleIndex = null;
                this.pendingSubtitleCodec = null;
                this.pendingIsExternalSubtitle = null;
                this.pendingIsBitmapSubtitle = null;
                this.pendingSubtitleUrl = null;
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts a number (1 one, 2 all, anything else off) or a map whose "mode" is "repeatone",
     * "one", "repeatall" or "all", trimmed and ignoring case. Anything else means off (0).
     */
    public final void setRepeatMode(Object value) {
        boolean isNumber = value instanceof Number;
        String modeName = "all";
        int mode = 0;
        if (isNumber) {
            int intValue = ((Number) value).intValue();
            if (intValue != 1) {
                if (intValue == 2) {
                    mode = 2;
                }
            } else {
                mode = 1;
            }
        } else if (value instanceof Map) {
            Object modeValue = ((Map) value).get("mode");
            String modeText;
            if (modeValue == null || (modeText = modeValue.toString()) == null) {
                modeText = "";
            }
            String normalized = Lines.trim(modeText).toString().toLowerCase(Locale.ROOT);
            switch (normalized) {
                case "repeatall":
                    mode = 2;
                    break;
                case "repeatone":
                    mode = 1;
                    break;
                case "all":
                    mode = 2;
                    break;
                case "one":
                    mode = 1;
                    break;
                default:
                    break;
            }
        }
        PlayerEngine currentPlayer = this.player;
        currentPlayer.verifyApplicationThread();
        // An unchanged mode sends no event.
        if (currentPlayer.repeatMode == mode) {
            return;
        }
        this.player.setRepeatMode(mode);
        Handler eventHandler = EventBridge.handler;
        Pair2 eventPair = new Pair2("event", "repeatModeChanged");
        PlayerEngine updatedPlayer = this.player;
        updatedPlayer.verifyApplicationThread();
        // The event reports the mode read back from the player after setting it.
        int newMode = updatedPlayer.repeatMode;
        if (newMode != 1) {
            if (newMode != 2) {
                modeName = "off";
            }
        } else {
            modeName = "one";
        }
        EventBridge.sendEvent(Maps.mapOf(eventPair, new Pair2("repeatMode", modeName)));
        sendStateEvent();
    }

    /**
     * Rebuilds the channel matrices for input counts 1..12. With downmix on, inputs of more than
     * two channels fold to stereo; everything else passes through unchanged.
     */
    public final void setDownmixEnabled(boolean downmixEnabled) {
        this.downmixEnabled = downmixEnabled;
        for (int channels = 1; channels < 13; channels++) {
            int channel = 0;
            MixingMatrix matrix;
            if (downmixEnabled && channels > 2) {
                // Fold every input channel into stereo output
                Float one = 1.0F;
                Float zero = 0.0F;
                float[] coefficients = new float[channels * 2];
                Float half = 0.7071068F;
                for (; channel < channels; channel++) {
                    Pair2 gains;
                    // Example for 6 channels: (1,0), (0,1), (0.707,0.707), (0,0), (0.707,0),
                    // (0,0.707). Channels past 7 feed both sides at 0.707.
                    switch (channel) {
                        case 0:
                            gains = new Pair2(one, zero);
                            break;
                        case 1:
                            gains = new Pair2(zero, one);
                            break;
                        case 2:
                            gains = new Pair2(half, half);
                            break;
                        case 3:
                            gains = new Pair2(zero, zero);
                            break;
                        case 4:
                            gains = new Pair2(half, zero);
                            break;
                        case 5:
                            gains = new Pair2(zero, half);
                            break;
                        case 6:
                            gains = new Pair2(half, zero);
                            break;
                        case 7:
                            gains = new Pair2(zero, half);
                            break;
                        default:
                            gains = new Pair2(half, half);
                            break;
                    }
                    float leftGain = ((Number) gains.first).floatValue();
                    float rightGain = ((Number) gains.second).floatValue();
                    // Coefficients are stored row by row, input channel first, so input c lands at
                    // 2c and 2c + 1.
                    int offset = channel * 2;
                    coefficients[offset] = leftGain;
                    coefficients[offset + 1] = rightGain;
                }
                matrix = new MixingMatrix(channels, 2, coefficients);
            } else {
                // Identity matrix: pass channels through unchanged
                float[] coefficients = new float[channels * channels];
                for (; channel < channels; channel++) {
                    // Diagonal entries c*(n+1) get 1, e.g. for 2 channels indices 0 and 3.
                    coefficients[channel * channels + channel] = 1.0F;
                }
                matrix = new MixingMatrix(channels, channels, coefficients);
            }
            // A matrix the mixer rejects is skipped silently, and the other channel counts still
            // update.
            try {
                ChannelMixer mixer = this.channelMixer;
                int inputChannels = matrix.inputChannelCount;
                mixer.matrices.put(inputChannels, matrix);
            } catch (Throwable e) {}
        }
    }

    /**
     * Starts a display-mode switch to modeId and watches for it to finish. The switch is recorded
     * in the manager and both controllers, playback pauses, display and HDMI audio listeners are
     * registered, and a delayed fallback is scheduled.
     */
    public final void beginDisplayModeSwitch(int modeId, DisplayModeInfo target, long switchDurationMs, ModeSwitchCallback callback) {
        Context context = this.context;
        // Listeners from any earlier switch are removed first, so only one switch is watched at a
        // time.
        unregisterDisplayListeners();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object dropsAudio;
        try {
            // A stored device preference says whether HDMI audio drops during a mode switch; a
            // read failure counts as false.
            dropsAudio = context.getSharedPreferences("moonfin_native_video", 0).getBoolean("hdmi_audio_drops_on_mode_switch", false);
        } catch (Throwable e) {
            dropsAudio = new FailureResult(e);
        }
        Boolean fallback = Boolean.FALSE;
        boolean audioDrops = (Boolean) (dropsAudio instanceof FailureResult ? fallback : dropsAudio);
        DisplayModeManager manager = this.displayModeManager;
        boolean accepted = manager.accepts(modeId);
        ModeSwitch modeSwitch = null;
        if (accepted) {
            ModeSwitch current = (ModeSwitch) manager.current;
            if (current != null && current.modeId == modeId) {
                modeSwitch = current;
            }
            // A switch to the same mode that was already waiting for audio passes that wait on to
            // the new switch.
            int carryOver = modeSwitch != null && modeSwitch.timing.waitForAudio ? 1 : 0;
            // Built with 1500 ms added to the requested duration, the start time, the duration
            // itself and the stored preference.
            SwitchTiming timing = new SwitchTiming(1500L + switchDurationMs, elapsedRealtime, switchDurationMs, audioDrops);
            if (carryOver != 0) {
                timing.waitForAudio = true;
                timing.audioRestored = false;
                timing.inherited = true;
            }
            modeSwitch = new ModeSwitch(modeId, manager.sequence += 1L, target, timing, callback);
            manager.current = modeSwitch;
            frameRateHolder.pendingSwitch = modeSwitch;
            displayMatchController.activeSwitch = modeSwitch;
            // Playback pauses as soon as the switch is accepted; pausePlayback records the play
            // state first.
            pausePlayback();
        }
        // A mode the manager does not accept starts nothing.
        if (modeSwitch == null) {
            return;
        }
        long switchId = modeSwitch.id;
        DisplayChangeListener listener = new DisplayChangeListener(this, modeId, switchId);
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        if (displayManager != null) {
            displayManager.registerDisplayListener(listener, mainHandler);
        }
        displayListener = listener;
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        if (audioManager != null) {
            audioManager.registerAudioDeviceCallback(audioDeviceCallback, mainHandler);
        }
        HdmiAudioReceiver receiver = new HdmiAudioReceiver(this, modeId, switchId);
        try {
            // Registration may throw; the switch then proceeds without watching HDMI audio.
            ReceiverHelper.register(context, receiver, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
            displayReceiver = receiver;
        } catch (Throwable e) {}
        scheduleDelayedSwitch(modeId, switchId);
        sendStateEvent();
    }

    /**
     * Replaces the request headers from {"headers": {...}}. Entries with a null key or value are
     * dropped and the rest are stringified. Without a map nothing changes.
     */
    public final void setHeaders(Object value) {
        Map map;
        if (value instanceof Map) {
            map = (Map) value;
        } else {
            map = null;
        }
        Object headersValue;
        if (map != null) {
            headersValue = map.get("headers");
        } else {
            headersValue = null;
        }
        Map headers;
        if (headersValue instanceof Map) {
            headers = (Map) headersValue;
        } else {
            headers = null;
        }
        if (headers != null) {
            ArrayList list = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                Object key = entry.getKey();
                Object headerValue = entry.getValue();
                Pair2 header;
                if (key != null && headerValue != null) {
                    String name = key.toString();
                    String text = headerValue.toString();
                    header = new Pair2(name, text);
                } else {
                    header = null;
                }
                if (header != null) {
                    list.add(header);
                }
            }
            Map headerMap = requestHeaders = Maps.toMap(list);
            HttpSourceFactory factory = httpDataSourceFactory;
            // The live factory is only updated if createPlayer has built one; the stored headers
            // are applied to later factories by loadSource and applyAudioConfig.
            if (factory != null) {
                factory.setRequestHeaders(headerMap);
            }
        }
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        handleMethodCall(call, result);
    }

    /**
     * Keeps the subtitle renderer in line with the current load. Without a custom view, the media
     * is reloaded when the selector now asks for the custom tree. With one, its state is created
     * on demand and a render task is posted after 300 ms.
     */
    public final void updateSubtitleRendering() {
        if (!isDisposed && currentUrl != null) {
            if (customSubtitleView == null) {
                boolean liveStream = this.isLive;
                boolean transcoded = this.isTranscoded;
                String kind = this.mediaType;
                int size = externalSubtitleTracks.size();
                long delay = subtitleDelayMs;
                // The primary delay falls back to baseSubtitleDelayMs when it is 0. The last flag
                // is true when an external subtitle id is set but no embedded index is. The reload
                // only happens once media has been prepared.
                if (SubtitleRendererSelector.select(liveStream, transcoded, kind, size, delay == 0L ? baseSubtitleDelayMs : delay, false, embeddedSubtitleIndex == null && externalSubtitleId != null) == SubtitleRendererType.CUSTOM_TREE && prepared) {
                    loadMedia(player.getCurrentPosition(), player.getPlayWhenReady());
                    return;
                }
            } else {
                CustomSubtitleState state = this.subtitleState;
                if (state == null) {
                    state = new CustomSubtitleState();
                    this.subtitleState = state;
                }
                // The custom state is neither active nor failed: a fresh task replaces any pending
                // one.
                if (!state.active && !state.failed) {
                    DelayedTask task = this.pendingSubtitleTask;
                    if (task != null) {
                        mainHandler.removeCallbacks(task);
                    }
                    CustomSubtitleState currentState = this.subtitleState;
                    if (currentState != null) {
                        DelayedTask newTask = this.pendingSubtitleTask = new DelayedTask(22, this, currentState);
                        mainHandler.postDelayed(newTask, 300L);
                        return;
                    }
                } else if (this.pendingSubtitleTask == null) {
                    refreshSubtitles();
                }
            }
        }
    }

    /**
     * Accepts a Boolean or {"enabled": Boolean}; anything else means false. An unchanged value
     * does nothing.
     */
    public final void setSkipSilence(Object value) {
        boolean enabled;
        if (value instanceof Boolean) {
            enabled = (Boolean) value;
        } else if (value instanceof Map) {
            Object enabledValue = ((Map) value).get("enabled");
            Boolean flag;
            if (enabledValue instanceof Boolean) {
                flag = (Boolean) enabledValue;
            } else {
                flag = null;
            }
            if (flag != null) {
                enabled = flag;
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        if (skipSilenceEnabled == enabled) {
            return;
        }
        skipSilenceEnabled = enabled;
        player.setSkipSilenceEnabled(enabled);
        // Re-applies track parameters because audio offload is only allowed with skip-silence off.
        applyTrackSelectionParameters();
        sendStateEvent();
    }

    /**
     * Selects one track as the only override for its type. Text selection is refused while custom
     * subtitle state exists. Both events are sent whether or not selection succeeds.
     */
    public final boolean selectTrack(int trackType, TrackRef track) {
        if (trackType == 3 && subtitleState != null) {
            return false;
        }
        try {
            SelectionOverride override = new SelectionOverride(track.group, Collections.singletonList(track.trackIndex));
            int clearSecondary;
            if (trackType == 3) {
                TrackSelectionController selector = trackSelector;
                if (selector == null) {
                    Checks.throwUninitialized("trackSelector");
                    throw null;
                }
                // Whether this text track is currently the secondary selection is checked before
                // the override changes it.
                if (selector.isSecondarySelection(track.group, track.trackIndex)) {
                    clearSecondary = 1;
                } else {
                    clearSecondary = 0;
                }
            } else {
                clearSecondary = 0;
            }
            TrackSelectionController selector = trackSelector;
            if (selector == null) {
                Checks.throwUninitialized("trackSelector");
                throw null;
            }
            TrackParameters params = selector.getParameters();
            TrackParametersBuilder builder = new TrackParametersBuilder(params);
            // Selecting audio keeps audio disabled while the display-mode manager suppresses it;
            // other types are enabled.
            builder.setTrackTypeDisabled(trackType, trackType == 1 && displayModeManager.isAudioSuppressed());
            // Overrides of this type are cleared first, so only one override per type remains.
            builder.clearOverridesOfType(trackType);
            builder.overrides.put(override.group, override);
            TrackParameters newParams = new TrackParameters(builder);
            selector.setParameters(newParams);
            // Choosing as primary the type 3 track shown as the secondary selection empties the secondary
            // overlay, including both its pending and rendered cues.
            if (clearSecondary != 0) {
                SubtitleOverlay overlay = secondarySubtitleOverlay;
                if (overlay == null) {
                    Checks.throwUninitialized("secondarySubtitleOverlay");
                    throw null;
                }
                CueSet empty = (CueSet) (overlay.cues = CueSet.EMPTY);
                overlay.cueSource = null;
                overlay.renderedCues = empty;
                overlay.renderedSource = null;
                overlay.invalidate();
            }
            sendTracksChangedEvent();
            sendStateEvent();
            return true;
        } catch (Throwable e) {
            sendTracksChangedEvent();
            sendStateEvent();
            return false;
        }
    }

    public final boolean isModeSwitchActive() {
        ModeSwitchRequest request = modeSwitchRequest;
        return request != null && displayModeManager.accepts(request.modeId) && player == request.player;
    }

    /**
     * Sets the primary subtitle delay from a number or {"delayMs": n}, bounded to -5000..5000 ms.
     * An unchanged value does nothing.
     */
    public final void setSubtitleDelay(Object value) {
        long requested = toLong(value);
        Set values = SubtitleRendererSelector.VALUES;
        long clamped = Ranges.clampLong(requested, -5000L, 5000L);
        if (subtitleDelayMs == clamped) {
            return;
        }
        subtitleDelayMs = clamped;
        Pair2[] pairs = new Pair2[1];
        Long boxed = clamped;
        pairs[0] = new Pair2("subtitleDelayMs", boxed);
        putParams(pairs);
        // The new delay goes to the views first, then the renderer choice is checked (it reads the
        // delay), then the views are redrawn.
        applySubtitleDelay();
        updateSubtitleRendering();
        refreshSubtitles();
        sendStateEvent();
    }

    /**
     * Writes the full track parameter set: audio offload, language preferences, text selection and
     * the text track type, and tells the selector whether custom subtitles are active.
     */
    public final void applyTrackSelectionParameters() {
        boolean audioOnly = Checks.areEqual(mediaType, "audio");
        boolean embedded = this.hasEmbeddedSubtitles;
        boolean customActive = false;
        int hasSubtitles;
        if (!embedded) {
            String url = this.subtitleUrl;
            if ((url == null || Lines.isBlank(url)) && externalSubtitleTracks.isEmpty()) {
                hasSubtitles = 0;
            } else {
                hasSubtitles = 1;
            }
        } else {
            hasSubtitles = 1;
        }
        boolean disableText;
        // Text selection is turned off for video without any subtitle source, unless text tracks
        // were requested or pinned and the output reports support (or there is no output info).
        if (!audioOnly && hasSubtitles == 0 && !textTracksRequested && !textTrackPinned) {
            OutputInfo info = this.outputInfo;
            if (info == null || info.supported) {
                disableText = true;
            } else {
                disableText = false;
            }
        } else {
            disableText = false;
        }
        textSelectionDisabled = disableText;
        // Offload only for audio media with offload not blocked and skip-silence off.
        int offloadMode = audioOnly && !offloadBlocked && !skipSilenceEnabled ? 1 : 0;
        TrackSelectionController selector = trackSelector;
        if (selector == null) {
            Checks.throwUninitialized("trackSelector");
            throw null;
        }
        TrackParameters params = selector.getParameters();
        TrackParametersBuilder builder = new TrackParametersBuilder(params);
        AudioOffloadPrefs defaults = AudioOffloadPrefs.DEFAULT;
        AudioOffloadPrefsBuilder offloadBuilder = new AudioOffloadPrefsBuilder();
        offloadBuilder.gaplessSupportRequired = defaults.gaplessSupportRequired;
        offloadBuilder.offloadMode = offloadMode;
        offloadBuilder.speedChangeSupportRequired = true;
        builder.audioOffloadPreferences = new AudioOffloadPrefs(offloadBuilder);
        builder.allowInvalidateSelections = true;
        String audioLanguage = this.preferredAudioLanguage;
        if (audioLanguage == null) {
            // An empty array means no language preference.
            builder.setPreferredAudioLanguages(new String[0]);
        } else {
            builder.setPreferredAudioLanguages(new String[]{audioLanguage});
        }
        String textLanguage = this.preferredTextLanguage;
        if (textLanguage == null) {
            builder.setPreferredTextLanguages(new String[0]);
        } else {
            builder.setPreferredTextLanguages(new String[]{textLanguage});
        }
        builder.selectUndeterminedText = selectUndeterminedText;
        builder.disableTextSelection = disableText;
        boolean textDisabled;
        // The text track type stays enabled only while subtitles are visible and the custom
        // subtitle state is not active. In every other case it is disabled.
        if (isSubtitleVisible) {
            CustomSubtitleState state = this.subtitleState;
            if (state == null || !state.active) {
                textDisabled = false;
            } else {
                textDisabled = true;
            }
        } else {
            textDisabled = true;
        }
        builder.setTrackTypeDisabled(3, textDisabled);
        TrackSelectionController currentSelector = trackSelector;
        if (currentSelector == null) {
            Checks.throwUninitialized("trackSelector");
            throw null;
        }
        CustomSubtitleState state = this.subtitleState;
        if (state != null && state.active) {
            customActive = true;
        }
        // The selector is only notified when the custom flag actually changes.
        if (currentSelector.customSubtitlesActive != customActive) {
            currentSelector.customSubtitlesActive = customActive;
            PlayerInternal internal = currentSelector.playerInternal;
            if (internal != null) {
                internal.handler.sendEmptyMessage(10);
            }
        }
        TrackSelectionController finalSelector = trackSelector;
        if (finalSelector == null) {
            Checks.throwUninitialized("trackSelector");
            throw null;
        }
        finalSelector.setParameters(builder);
    }

    /**
     * Sets the renderer mode from {"mode": key}. An unknown or missing key selects NATIVE, and an
     * unchanged mode does nothing.
     */
    public final void setRenderMode(Object value) {
        boolean isMap = value instanceof Map;
        Object found = null;
        Map map;
        if (isMap) {
            map = (Map) value;
        } else {
            map = null;
        }
        Object modeValue;
        String key;
        if (map != null && (modeValue = map.get("mode")) != null) {
            key = modeValue.toString();
        } else {
            key = null;
        }
        Iterator iterator = SubtitleRendererMode.ENTRIES.iterator();
        while (iterator.hasNext()) {
            Object next;
            Object candidate = next = iterator.next();
            if (((SubtitleRendererMode) next).key.equals(key)) {
                found = candidate;
                break;
            }
        }
        SubtitleRendererMode mode = (SubtitleRendererMode) found;
        if (mode == null) {
            mode = SubtitleRendererMode.NATIVE;
        }
        if (renderMode == mode) {
            return;
        }
        renderMode = mode;
        applyRenderMode();
    }

    /**
     * Sizes the video view (and the cover, when it is attached to the video) for the scale mode,
     * the pixel aspect ratio and any crop. Without container or video sizes both simply fill the
     * container.
     */
    public final void updateVideoLayout() {
        Integer matchParent = -1;
        ViewGroup.LayoutParams layoutParams = this.videoView.getLayoutParams();
        boolean isFrameParams = layoutParams instanceof FrameLayout.LayoutParams;
        FrameLayout.LayoutParams overlayParams = null;
        FrameLayout.LayoutParams existingVideoParams;
        if (isFrameParams) {
            existingVideoParams = (FrameLayout.LayoutParams) layoutParams;
        } else {
            existingVideoParams = null;
        }
        FrameLayout.LayoutParams videoParams = existingVideoParams == null ? new FrameLayout.LayoutParams(-1, -1, 17) : existingVideoParams;
        ViewGroup.LayoutParams overlayLayoutParams = overlayView.getLayoutParams();
        if (overlayLayoutParams instanceof FrameLayout.LayoutParams) {
            overlayParams = (FrameLayout.LayoutParams) overlayLayoutParams;
        }
        if (overlayParams == null) {
            overlayParams = new FrameLayout.LayoutParams(-1, -1, 17);
        }
        // STRETCH fills the container and ignores aspect ratios.
        if (scaleMode == ScaleMode.STRETCH) {
            applyCenteredLayout(this, videoParams, overlayParams, -1, -1);
            return;
        }
        View view = containerView;
        int width = view.getWidth();
        int height = view.getHeight();
        float rawWidth = videoWidth;
        float pixelRatio = this.pixelAspectRatio;
        // The pixel aspect ratio widens the frame, e.g. 720×576 with 1.4222 displays about 1024
        // wide.
        float displayWidth = rawWidth * pixelRatio;
        float displayHeight = videoHeight;
        if (width > 0 && height > 0 && !(displayWidth <= 0.0F) && !(displayHeight <= 0.0F)) {
            VideoCrop crop = this.videoCrop;
            if (crop != null) {
                int cropWidth = crop.width;
                if (cropWidth > 0) {
                    int cropHeight = crop.height;
                    if (cropHeight > 0) {
                        // Fit the cropped region into the container and offset the full frame accordingly
                        float cropLeft = crop.left * pixelRatio;
                        float cropTop = crop.top;
                        float scaledCropWidth = cropWidth * pixelRatio;
                        float scaledCropHeight = cropHeight;
                        // Zoom-to-fill covers the container with the crop region; other modes fit
                        // the region inside it.
                        int zoom = scaleMode == ScaleMode.ZOOM_TO_FILL ? 1 : 0;
                        LayoutSpec spec;
                        if (width > 0 && height > 0 && !(displayWidth <= 0.0F) && !(displayHeight <= 0.0F) && !(scaledCropWidth <= 0.0F) && !(scaledCropHeight <= 0.0F)) {
                            float containerWidth = width;
                            float containerHeight = height;
                            float containerRatio = containerWidth / containerHeight;
                            float cropRatio = scaledCropWidth / scaledCropHeight;
                            Pair2 fitted;
                            if (zoom != 0) {
                                if (containerRatio > cropRatio) {
                                    Float fitWidth = containerWidth;
                                    Float fitHeight = containerWidth / cropRatio;
                                    fitted = new Pair2(fitWidth, fitHeight);
                                } else {
                                    Float fitWidth = cropRatio * containerHeight;
                                    Float fitHeight = containerHeight;
                                    fitted = new Pair2(fitWidth, fitHeight);
                                }
                            } else if (containerRatio > cropRatio) {
                                Float fitWidth = cropRatio * containerHeight;
                                Float fitHeight = containerHeight;
                                fitted = new Pair2(fitWidth, fitHeight);
                            } else {
                                Float fitWidth = containerWidth;
                                Float fitHeight = containerWidth / cropRatio;
                                fitted = new Pair2(fitWidth, fitHeight);
                            }
                            float fittedWidth = ((Number) fitted.first).floatValue();
                            float fittedHeight = ((Number) fitted.second).floatValue();
                            // Example: container 1920×1080, frame 1920×1080, crop 1440×1080 at
                            // left 240, fit mode. The crop fits as 1440×1080 at scale 1, so the
                            // frame stays 1920×1080 and its left edge is (1920−1440)/2 − 240 = 0.
                            float scale = fittedWidth / scaledCropWidth;
                            int roundedWidth = MathUtil.roundToInt(displayWidth * scale);
                            int layoutWidth = roundedWidth < 1 ? 1 : roundedWidth;
                            int roundedHeight = MathUtil.roundToInt(displayHeight * scale);
                            int layoutHeight = roundedHeight < 1 ? 1 : roundedHeight;
                            float offsetY = (containerHeight - fittedHeight) / 2.0F;
                            int left = MathUtil.roundToInt((containerWidth - fittedWidth) / 2.0F - cropLeft * scale);
                            int top = MathUtil.roundToInt(offsetY - cropTop * scale);
                            spec = new LayoutSpec(layoutWidth, layoutHeight, left, top);
                        } else {
                            int layoutWidth = width < 1 ? 1 : width;
                            int layoutHeight = height < 1 ? 1 : height;
                            spec = new LayoutSpec(layoutWidth, layoutHeight, 0, 0);
                        }
                        View video = this.videoView;
                        int specWidth = spec.width;
                        int specHeight = spec.height;
                        int specLeft = spec.left;
                        int specTop = spec.top;
                        applyLayout(video, videoParams, specWidth, specHeight, 8388659, specLeft, specTop);
                        // The cover follows the video's box only when it shares the video's parent
                        // and the video is visible; otherwise it fills the container.
                        boolean overlayAttached = isOverlayAttachedToVideo();
                        View overlay = overlayView;
                        if (overlayAttached) {
                            applyLayout(overlay, overlayParams, specWidth, specHeight, 8388659, specLeft, specTop);
                            return;
                        }
                        applyLayout(overlay, overlayParams, -1, -1, 17, 0, 0);
                        return;
                    }
                }
            }
            float containerWidth = width;
            float containerHeight = height;
            float containerRatio = containerWidth / containerHeight;
            float videoRatio = displayWidth / displayHeight;
            int ordinal = scaleMode.ordinal();
            Pair2 size;
            // Ordinal 0 fits inside (letterbox), ordinal 1 covers (crop) and ordinal 2 fills the
            // parent.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Checks.unreachable();
                        return;
                    }
                    size = new Pair2(matchParent, matchParent);
                } else if (containerRatio > videoRatio) {
                    int fittedHeight = MathUtil.roundToInt(containerWidth / videoRatio);
                    Integer boxedWidth = width;
                    Integer boxedHeight = fittedHeight;
                    size = new Pair2(boxedWidth, boxedHeight);
                } else {
                    Integer boxedWidth = MathUtil.roundToInt(containerHeight * videoRatio);
                    Integer boxedHeight = height;
                    size = new Pair2(boxedWidth, boxedHeight);
                }
            } else if (containerRatio > videoRatio) {
                // Example of fitting: a 1920×1080 container and a 4:3 video give a ratio of 1.778
                // > 1.333, so the size is 1440×1080.
                Integer boxedWidth = MathUtil.roundToInt(containerHeight * videoRatio);
                Integer boxedHeight = height;
                size = new Pair2(boxedWidth, boxedHeight);
            } else {
                int fittedHeight = MathUtil.roundToInt(containerWidth / videoRatio);
                Integer boxedWidth = width;
                Integer boxedHeight = fittedHeight;
                size = new Pair2(boxedWidth, boxedHeight);
            }
            int sizeWidth = ((Number) size.first).intValue();
            int layoutWidth = sizeWidth < 1 ? 1 : sizeWidth;
            int sizeHeight = ((Number) size.second).intValue();
            // Sizes below 1 become 1, so the view never collapses to zero.
            applyCenteredLayout(this, videoParams, overlayParams, layoutWidth, sizeHeight < 1 ? 1 : sizeHeight);
            return;
        }
        applyCenteredLayout(this, videoParams, overlayParams, -1, -1);
    }

    /**
     * Only these two behaviours enable display refresh-rate matching.
     */
    public final boolean isScaledPlayback() {
        String setting = this.frameRateSwitchingBehavior;
        return Checks.areEqual(setting, "scaleondevice") || Checks.areEqual(setting, "scaleontv");
    }

    /**
     * Accepts a number or {"level": n}, bounded to 0..10; anything else means 0. Example: 15
     * becomes 10, and the helper then gets 2000.
     */
    public final void setVolumeBoost(Object value) {
        int level;
        if (value instanceof Number) {
            level = ((Number) value).intValue();
        } else if (value instanceof Map) {
            Object levelValue = ((Map) value).get("level");
            Number number;
            if (levelValue instanceof Number) {
                number = (Number) levelValue;
            } else {
                number = null;
            }
            if (number != null) {
                level = number.intValue();
            } else {
                level = 0;
            }
        } else {
            level = 0;
        }
        int clamped = Ranges.clampInt(level, 0, 10);
        if (volumeBoostLevel == clamped) {
            return;
        }
        volumeBoostLevel = clamped;
        audioDeviceHelper.setBoost(clamped * 200);
        sendVolumeBoostEvent();
        sendStateEvent();
    }

    public final boolean isActive() {
        // A view is active until it is disposed or detached.
        return !isDisposed && !detached;
    }

    /**
     * Picks the scale mode whose key equals "mode"; an unknown or missing key gives FIT. An
     * unchanged mode does nothing.
     */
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

    /**
     * True only for an explicit previewOnly true on a view that is not disposed.
     */
    public final boolean isPreviewOnly(Object rawArgs) {
        Map args = rawArgs instanceof Map ? (Map) rawArgs : null;
        Object valueObj = args != null ? (Object) args.get("previewOnly") : null;
        Boolean parsed = valueObj instanceof Boolean ? (Boolean) valueObj : null;

        boolean disposed = isDisposed;
        return parsed != null && parsed && !disposed;
    }

    /**
     * Cancels a deferred subtitle sync. If the sync had started, text rendering is switched back
     * off and the text type follows subtitle visibility, unless retryToken is set or the player is
     * released.
     */
    public final void cancelDeferredSwitch() {
        SubtitleSyncTimeout timeout = this.subtitleSyncTimeout;
        if (timeout != null) {
            mainHandler.removeCallbacks(timeout);
        }
        this.subtitleSyncTimeout = null;

        SubtitleSyncState pendingSync = this.pendingSubtitleSync;
        this.pendingSubtitleSync = null;
        if (pendingSync != null && pendingSync.active) {
            // With retryToken set or the player released, the selector is left as it is.
            if (this.retryToken || this.isReleased) return;
            TrackSelectionController selector = this.trackSelector;
            if (selector == null) {
                Checks.throwUninitialized("trackSelector");
                throw null;
            }
            if (selector.textRenderingActivated) {
                selector.textRenderingActivated = false;
                PlayerInternal listener = selector.playerInternal;
                if (listener != null) {
                    listener.handler.sendEmptyMessage(10);
                }
            }

            selector = this.trackSelector;
            if (selector == null) {
                Checks.throwUninitialized("trackSelector");
                throw null;
            }
            TrackParameters params = selector.getParameters();
            TrackParametersBuilder builder = new TrackParametersBuilder(params);
            builder.setTrackTypeDisabled(3, !this.isSubtitleVisible);
            TrackParameters newParams = new TrackParameters(builder);
            selector.setParameters(newParams);
        }
    }

    /**
     * Resets display-mode switching completely: pending switch, listeners, switch state, timer,
     * history, frame-rate tracking, deferred checks and the event sink.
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
        this.playerSession = null;
        this.isSurfaceAttached = false;
        SignalHistory history = this.frameRateTracker;
        history.enabled = false;
        history.lastValue = null;
        history.disabled = false;
        history.reset();
        // Cancels the coroutines tied to this mode-switch attempt.
        this.coroutineScope.cancel();
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        this.pendingRunnable = null;
        this.eventSink = null;
    }

    /**
     * Pauses only a player that is currently playing. The play state is recorded for the
     * controller and the live sync is told a pause is coming, both before playWhenReady changes.
     */
    public final void pausePlayback() {
        PlayerEngine player = this.player;
        boolean playWhenReady = player.getPlayWhenReady();
        FrameRateController controller = this.frameRateHolder;

        if (!playWhenReady) {
            return;
        }

        controller.rememberPlayback(player);
        liveSync.expectPause(this.player);
        this.player.setPlayWhenReady(false);
    }

    /**
     * Removes a posted frame-rate task and forgets it, so a later call posts a fresh one.
     */
    public final void cancelPendingFrameRate() {
        FrameRateTask pendingTask = this.pendingFrameRateTask;
        if (pendingTask != null) {
            mainHandler.removeCallbacks(pendingTask);
        }
        this.pendingFrameRateTask = null;
    }

    /**
     * Applies a frame rate to the display. The rate is snapped to a standard rate within 0.08 Hz,
     * set on the surface, and the best display mode is requested from the window. It reports each
     * outcome through reportFrameRate. Only the main view acts.
     */
    public final void setRefreshRate(float measuredHz, boolean canModifyStream) {
        // Only the main player drives the system refresh rate.
        if (!channelName.equals("main")) return;

        float[] validRates = RefreshRates.standardRates;
        float snapped = measuredHz;
        float minDiff = Float.MAX_VALUE;
        for (int i = 0; i < 8; i++) {
            float rate = validRates[i];
            float diff = Math.abs(rate - measuredHz);
            if (diff < minDiff) {
                minDiff = diff;
                snapped = rate;
            }
        }
        // The nearest standard rate replaces the measured one only when it lies within 0.08 Hz;
        // otherwise the measured value is used as given.
        boolean closeEnough = minDiff <= 0.08f;
        measuredHz = closeEnough ? snapped : measuredHz;

        this.frameRateOverride = Float.valueOf(measuredHz);
        // Matching off: any lock is released and the rate is only reported.
        if (!isScaledPlayback()) {
            // Switching disabled: leave the display alone and only report.
            clearSurfaceFrameRate();
            releaseDisplayModeLock(false);
            reportFrameRate(this, measuredHz, null, null, false, null, null, null, 0x70);
            return;
        }

        // Surface frame-rate hints need API 30; the three-argument form is used from API 31.
        // Failures are ignored.
        if (Build.VERSION.SDK_INT >= 30) {
            SurfaceView target = this.videoView instanceof SurfaceView ? (SurfaceView) this.videoView : null;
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
            this.originalModeId = Integer.valueOf(window.getAttributes().preferredDisplayModeId);
        }

        // Capture fallback mode (current physical mode)
        if (this.preferredDisplayModeId == null) {
            Display.Mode mode = display.getMode();
            this.fallbackMode = createDisplayModeInfo(mode);
        }

        Display.Mode targetMode = findBestDisplayMode(display, measuredHz);

        // No mode fits: a held request is released unless the display is already in the fallback
        // mode. After an applied switch this only happens when canModifyStream allows it. The
        // supported modes are reported as "WxH@rate" strings.
        if (targetMode == null) {
            // No suitable mode: restore the previous one
            boolean needReset = this.preferredDisplayModeId != null;
            boolean alreadyAtCurrent = this.fallbackMode == null || this.fallbackMode.modeId == display.getMode().getModeId();
            if (needReset && !alreadyAtCurrent && (!this.modeSwitchApplied || canModifyStream)) {
                releaseDisplayModeLock(false);
            }
            List supportedModes;
            Display.Mode[] supportedModesArray = display.getSupportedModes();
            if (supportedModesArray == null) {
                supportedModes = EmptyValues.list;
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
            // Only a real change of mode starts the switch timer and records whether to resume
            // playing afterwards.
            if (display.getMode().getModeId() != targetModeId) {
                this.modeSwitchStartedMs = SystemClock.elapsedRealtime();
                this.resumeAfterModeSwitch = this.player.getPlayWhenReady();
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.preferredDisplayModeId = targetModeId;
            window.setAttributes(params);
        }

        // The request is recorded even when the window already held it.
        this.preferredDisplayModeId = Integer.valueOf(targetModeId);
        this.modeSwitchApplied = true;
        reportFrameRate(this, measuredHz, Float.valueOf(targetMode.getRefreshRate()), Integer.valueOf(targetModeId), true, Integer.valueOf(targetMode.getPhysicalWidth()), Integer.valueOf(targetMode.getPhysicalHeight()), null, 0x40);
    }

    /**
     * Picks the supported mode for frameRate. Candidates keep the reference size (or, with
     * scale-on-TV, are at least 1280×720 and no smaller than the video). Exact-rate matches are
     * preferred, and the current mode is kept when it already fits well. Returns null when no
     * candidate exists.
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
            boolean scaleOnTv = Checks.areEqual(frameRateSwitchingBehavior, "scaleontv");
            int targetWidth = videoWidth;
            // Without a video size from the load arguments, defaultWidth and defaultHeight are
            // used.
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
            // With scale-on-TV and a known video size, the current mode fits when it is at least
            // 1280×720 and at least as large as the video; otherwise it must match the reference
            // size exactly.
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
                // The current mode stays when nothing in the exact list is closer to the target
                // width and the current rate is exact, or when no exact candidate exists.
                stayOnCurrent = keepCurrent && (currentExact || exact.isEmpty());
            }

            DisplayModeInfo selected = current;
            if (!stayOnCurrent) {
                ArrayList<DisplayModeInfo> pool = !exact.isEmpty() ? exact : matching;
                RefreshRateComparator comparator = new RefreshRateComparator(frameRate, 0);
                Iterator<DisplayModeInfo> iterator = pool.iterator();
                DisplayModeInfo best = null;
                if (iterator.hasNext()) {
                    best = iterator.next();
                    while (iterator.hasNext()) {
                        DisplayModeInfo next = iterator.next();
                        // A positive compare means next is better. Ties fall to, in order: closer
                        // width to the target, keeping the current size, a smaller distance to a
                        // whole multiple of the frame rate, then the higher refresh rate.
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
                            // Example for 24 fps: 48 Hz gives a ratio of 2.0 and error 0, while 50
                            // Hz gives 2.083 and error 0.083, so 48 Hz wins this step.
                            Float bestError = Math.abs(bestRatio - MathUtil.roundToInt(bestRatio));
                            float nextRatio = next.refreshRate / frameRate;
                            compare = bestError.compareTo(Float.valueOf(Math.abs(nextRatio - MathUtil.roundToInt(nextRatio))));
                        }
                        if (compare == 0) {
                            compare = Float.valueOf(next.refreshRate).compareTo(Float.valueOf(best.refreshRate));
                        }
                        if (compare > 0) {
                            best = next;
                        }
                    }
                }
                selected = best;
            }

            // The chosen info is turned back into the platform Display.Mode by id.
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

    /**
     * Removes the posted switch task, the display listener and the HDMI audio receiver;
     * unregistering a receiver that is already gone is ignored.
     */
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
        HdmiAudioReceiver receiver = displayReceiver;
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Throwable e) {
            }
        }
        displayReceiver = null;
    }

    /**
     * Posts the switch task for the pending switch once the controller accepts the request, after
     * replacing any earlier task. The delay counts down to the switch deadline and is then limited
     * by the timing's rules.
     */
    public final void scheduleDelayedSwitch(int targetModeId, long calculatedDelayMs) {
        FrameRateController controller = this.frameRateHolder;
        if (controller.requestSwitch(targetModeId, calculatedDelayMs)) {
            ModeSwitch pendingSwitch = controller.pendingSwitch;
            if (pendingSwitch != null) {
                SwitchTiming timing = pendingSwitch.timing;

                ModeSwitchTask previousTask = this.scheduledSwitch;
                Handler handler = this.mainHandler;
                if (previousTask != null) {
                    handler.removeCallbacks(previousTask);
                }
                ModeSwitchTask switchTask = new ModeSwitchTask(this, targetModeId, calculatedDelayMs, 2);
                this.scheduledSwitch = switchTask;

                long elapsedRealtime = SystemClock.elapsedRealtime();
                // A deadline already passed gives 0.
                long delay = timing.deadlineMs - elapsedRealtime;
                if (delay < 0) {
                    delay = 0;
                }

                if (!timing.immediate) {
                    if (timing.useShortDelay) {
                        delay = Math.min(timing.shortDelayMs, delay);
                    } else {
                        long capped = Math.min(timing.maxDelayMs, delay);
                        if (timing.holdAfterStart && !timing.released) {
                            // Example: deadline 5000 ms away, maximum 1000, start 500 ms ago. That
                            // gives max(1000, 2500) = 2500, and min(2500, 5000) = 2500 ms.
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

    // True when an HDMI output takes more than two channels; stereo downmix is then not offered.
    public final Boolean hasMultichannelOutput() {
        // Only HDMI outputs are checked; a device listing any channel count above two counts.
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        if (audioManager != null) {
            for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                if (device.getType() == AudioDeviceInfo.TYPE_HDMI) {
                    for (int channels : device.getChannelCounts()) {
                        if (channels > 2) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Also passed to the audio sink as a function reference, so the sink reads the current value.
     */
    public final boolean effectiveStereoDownmix() {
        return downmixToStereo || forceDownmix;
    }

    // Passthrough of this codec gave silence: it is decoded instead, from the next rebuild on.
    public final void recoverPassthroughSilence(String codec) {
        // A new set replaces the old one, and released requests the rebuild that applies it.
        Set codecs = new HashSet(passthroughCodecs);
        codecs.remove(codec);
        passthroughCodecs = codecs;
        released = true;
    }

    /**
     * Called by the Dolby Vision extractor chain; the field is volatile, so other threads see the
     * value.
     */
    public final void onDoviCompatReport(DoviCompatReport report) {
        doviCompatMode = report.mode;
    }

    /**
     * Per-player state cleared at the start of createPlayer.
     */
    public final void resetSessionState() {
        firstFrameRendered = false;
        isPrepared = false;
        hasError = false;
        errorReported = false;
        frameRateSet = false;
        lastPosition = null;
        pendingEvents = null;
        audioSessionId = 0;
    }

    /**
     * Pixel aspect ratio 1 and no crop, until the new player reports otherwise.
     */
    public final void resetVideoState() {
        pixelAspectRatio = 1.0F;
        videoCrop = null;
        surfaceAttached = false;
    }

    public final void resetTrackState() {
        audioTrackIndex = null;
        closedCaptionTrackId = null;
        pendingSubtitleIndex = null;
        lastAudioTrackMapping = null;
    }

    public final void resetWindowState() {
        originalModeId = null;
        preferredDisplayModeId = null;
        fallbackMode = null;
        modeSwitchApplied = false;
    }

    public final void resetDisplayMatch() {
        resetModeSwitching();
        DisplayMatchController controller = displayMatchController;
        ((PendingResume) controller.pendingResume).clear();
        controller.trackOverrideApplied = false;
    }

    /**
     * Removes the frame-rate check, the startup watchdog and the subtitle task, and drops the
     * start callback, so nothing from the previous session runs.
     */
    public final void cancelPendingOperations() {
        Runnable runnable = pendingRunnable;
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }
        pendingRunnable = null;
        if (startupWatchdog != null) {
            mainHandler.removeCallbacks(startupWatchdog);
        }
        startupWatchdog = null;
        if (pendingSubtitleTask != null) {
            mainHandler.removeCallbacks(pendingSubtitleTask);
        }
        pendingSubtitleTask = null;
        startupController.pendingCallback = null;
    }

    /**
     * Removes the display listeners, the audio drop task and the frame-rate task.
     */
    public final void cancelScheduledTasks() {
        unregisterDisplayListeners();
        AudioDropTask dropTask = audioDropController;
        if (dropTask != null) {
            mainHandler.removeCallbacks(dropTask);
        }
        audioDropController = null;
        cancelPendingFrameRate();
    }

    // Audio waits while the display settles on its mode; onSeekSettled enables it again.
    public final void disableTrackRendering() {
        TrackParametersBuilder builder = new TrackParametersBuilder(trackSelector.getParameters());
        builder.setTrackTypeDisabled(1, true);
        trackSelector.setParameters(builder);
    }

    /**
     * Cancels pending work before stopping. stopped then allows reloadIfStopped, and it blocks
     * secondary subtitle loads until loadMedia clears it.
     */
    public final void stopPlayback() {
        cancelPendingOperations();
        player.stop();
        stopped = true;
    }

    // While a display-mode switch is pending, playback waits; the controller holds the request.
    public final void syncPlayWhenReady() {
        FrameRateController controller = frameRateHolder;
        // Plays only when playback is requested and no switch is pending or running.
        boolean play = controller.playRequested && !controller.isSwitchPending()
                && !((ModeSwitcher) controller.switcher).isSwitching();
        if (player.getPlayWhenReady() != play) {
            player.setPlayWhenReady(play);
        }
    }

    /**
     * Blocking pauses and shows the cover; unblocking only sends state, and playback does not
     * resume here.
     */
    public final void setBlocked(boolean blocked) {
        if (blocked) {
            player.setPlayWhenReady(false);
            overlayView.setVisibility(View.VISIBLE);
        }
        sendStateEvent();
    }

    // Prepares the current URL with the external subtitle tracks at the given position.
    public final void loadMedia(long startPositionMs, boolean playWhenReady) {
        // With no URL loaded yet, nothing happens.
        String url = currentUrl;
        if (url == null) {
            return;
        }
        // A copy of the external track list is given to the item, so later appends do not change
        // the item already set.
        MediaItem item = new MediaItem(parseUri(url), guessMimeType(url, container, mediaType), new ArrayList(externalSubtitleTracks));
        PlayerEngine player = this.player;
        player.setMediaSource(createMediaSource(item), startPositionMs);
        player.setPlayWhenReady(playWhenReady);
        player.prepare();
        // The secondary subtitle is reloaded after every prepare, because its load depends on the
        // new source.
        loadSecondarySubtitle();
        prepared = true;
        stopped = false;
        scheduleProgressUpdateRunnable();
        sendStateEvent();
    }

    /**
     * Replaces the video view with a new one of the configured kind at child index 0, under the
     * captions and the cover.
     */
    public final void recreateVideoSurface() {
        View old = videoView;
        if (old != null) {
            containerView.removeView(old);
        }
        View view = useSurfaceView ? new SurfaceView(context) : new TextureView(context);
        containerView.addView(view, 0, new FrameLayout.LayoutParams(-1, -1, 17));
        videoView = view;
    }

    public final void clearSurfaceFrameRate() {
        if (Build.VERSION.SDK_INT >= 30 && videoView instanceof SurfaceView) {
            Surface surface = ((SurfaceView) videoView).getHolder().getSurface();
            if (surface != null && surface.isValid()) {
                try {
                    // Rate 0 clears the earlier hint.
                    surface.setFrameRate(0.0F, 0);
                } catch (Throwable e) {
                }
            }
        }
    }

    public static DisplayModeInfo createDisplayModeInfo(Display.Mode mode) {
        return new DisplayModeInfo(mode.getModeId(), mode.getPhysicalWidth(), mode.getPhysicalHeight(), mode.getRefreshRate());
    }

    // Sends the outcome of a refresh-rate match; mask marks the arguments left at their default (null).
    public static void reportFrameRate(VideoPlayerView view, float frameRate, Float modeRate, Integer modeId, boolean matching,
            Integer width, Integer height, List supportedModes, int mask) {
        Map event = new LinkedHashMap();
        event.put("event", "frameRateMatch");
        event.put("frameRate", frameRate);
        event.put("modeRefreshRate", modeRate);
        event.put("modeId", modeId);
        event.put("matching", matching);
        event.put("width", width);
        event.put("height", height);
        event.put("supportedModes", supportedModes);
        // The view id lets Dart tell which view reported.
        event.put("viewId", view.viewId);
        EventBridge.sendEvent(event);
    }

    /**
     * Opens an audio effect control session for the current audio session id, falling back to the
     * pending one. Repeating the same id, or id 0, does nothing.
     */
    public final void openAudioEffectSession() {
        int sessionId = audioSessionId != 0 ? audioSessionId : pendingAudioSessionId;
        if (sessionId == 0 || sessionId == activeAudioSessionId) {
            return;
        }
        Intent intent = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, sessionId);
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.getPackageName());
        // Effect apps are told music for audio media and movie for everything else.
        intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, "audio".equals(mediaType) ? AudioEffect.CONTENT_TYPE_MUSIC : AudioEffect.CONTENT_TYPE_MOVIE);
        context.sendBroadcast(intent);
        activeAudioSessionId = sessionId;
        audioDeviceHelper.sessionId = sessionId;
        LoudnessController.EXECUTOR.execute(new LoudnessApplyTask(audioDeviceHelper, 0));
    }

    /**
     * Closes the open effect session once; activeAudioSessionId is reset first, so a repeated call
     * returns early.
     */
    public final void closeAudioEffectSession() {
        int sessionId = activeAudioSessionId;
        if (sessionId == 0) {
            return;
        }
        activeAudioSessionId = 0;
        Intent intent = new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, sessionId);
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.getPackageName());
        context.sendBroadcast(intent);
    }

    public final Uri parseUri(String url) {
        // Absolute paths become file URIs, and everything else is parsed as a URI.
        return url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
    }

    // The MIME type the container or the URL's extension names; null when neither is known.
    public final String guessMimeType(String url, String container, String mediaType) {
        String path = Uri.parse(url).getPath();
        // A non-empty container wins over the URL path, e.g. container "hls" gives HLS whatever
        // the URL says. A path ending in ".m3u8" gives HLS without a container.
        String name = (container != null && !container.isEmpty() ? container : path != null ? path : url).toLowerCase(Locale.ROOT);
        if (name.endsWith("m3u8") || name.equals("hls")) {
            return "application/x-mpegURL";
        }
        if (name.endsWith("mpd") || name.equals("dash")) {
            return "application/dash+xml";
        }
        if (name.endsWith(".ism") || name.endsWith("/manifest") || name.equals("smoothstreaming")) {
            return "application/vnd.ms-sstr+xml";
        }
        return null;
    }

    /**
     * Maps codec names, trimmed and case-insensitive, to MIME types; unknown names give null and
     * leave the MIME type unset.
     */
    public final String mapSubtitleCodecToMime(String codec) {
        if (codec == null) {
            return null;
        }
        switch (codec.trim().toLowerCase(Locale.ROOT)) {
            case "srt": case "subrip": return "application/x-subrip";
            case "ass": case "ssa": return "text/x-ssa";
            case "vtt": case "webvtt": return "text/vtt";
            case "ttml": case "dfxp": return "application/ttml+xml";
            case "pgs": case "pgssub": case "sup": return "application/pgs";
            case "dvbsub": return "application/dvbsubs";
            case "dvdsub": case "vobsub": return "application/vobsub";
            case "cea608": case "eia_608": return "application/cea-608";
            case "cea708": return "application/cea-708";
            default: return null;
        }
    }

    /**
     * Blank input becomes null, which means no preference; otherwise the value is trimmed and
     * lower-cased.
     */
    public final String normalizeLanguage(String language) {
        if (language == null || language.trim().isEmpty()) {
            return null;
        }
        return language.trim().toLowerCase(Locale.ROOT);
    }

    // Each track of each group of the type, in getTracksOfType's order.
    public final ArrayList getTracks(int trackType) {
        ArrayList tracks = new ArrayList();
        for (Object item : getTracksOfType(trackType)) {
            TrackGroupSelection group = (TrackGroupSelection) item;
            for (int i = 0; i < group.length; i++) {
                tracks.add(new TrackRef(group.group, i, group.isTrackSupported(i), group.trackSelected[i]));
            }
        }
        return tracks;
    }

    /**
     * The CEA-608 and CEA-708 subset of the text tracks, in the same order, with positions counted
     * from 1 by selectClosedCaptionTrack.
     */
    public final ArrayList getClosedCaptionTracks() {
        ArrayList tracks = new ArrayList();
        for (Object item : getTracks(3)) {
            TrackRef track = (TrackRef) item;
            String mimeType = track.group.formats[track.trackIndex].sampleMimeType;
            if ("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType)) {
                tracks.add(track);
            }
        }
        return tracks;
    }

    // 1-based position of the track an override selects, else of the selected one; null for none.
    public final Integer findPreferredTrackIndex(Map overrides, ArrayList tracks) {
        // Example: with no overrides and tracks 2 and 3 selected, the result is 2; an override on
        // track 3 returns 3 at once.
        Integer selected = null;
        for (int i = 0; i < tracks.size(); i++) {
            TrackRef track = (TrackRef) tracks.get(i);
            SelectionOverride override = (SelectionOverride) overrides.get(track.group);
            if (override != null && override.trackIndices.contains(track.trackIndex)) {
                return i + 1;
            }
            if (selected == null && track.selected) {
                selected = i + 1;
            }
        }
        return selected;
    }

    // A secondary subtitle given by URL plays as an external track, which the source must be rebuilt for.
    public final boolean requiresReload() {
        // No URL loaded means no reload, and nothing is appended either.
        return currentUrl != null && addExternalSubtitle();
    }

    /**
     * A new load state is created each time, so a load already started for the old state does not
     * block this one.
     */
    public final void loadSecondarySubtitle() {
        if (secondarySubtitleTrackId == null && secondarySubtitleUrl == null) {
            return;
        }
        secondarySubtitle = new SecondarySubtitle(secondarySubtitleUrl, secondarySubtitleCodec, secondarySubtitleTrackId);
        subtitleLoadState = new SubtitleLoadState();
        startSecondarySubtitleLoad();
    }

    /**
     * Drops the load state, parsed cues and the overlay's content.
     */
    public final void resetSecondarySubtitle() {
        subtitleLoadState = null;
        secondarySubtitle = null;
        secondaryCues = null;
        secondarySubtitleOverlay.clear();
    }

    /**
     * Keeps the secondary source settings so that a later loadSecondarySubtitle can retry.
     */
    public final void onSecondarySubtitleLoadFailed() {
        subtitleLoadState = null;
        secondaryCues = null;
        Log.w("MoonfinSubtitles", "Secondary subtitle failed to load");
    }

    public final void updateSecondarySubtitleOverlay() {
        secondarySubtitleOverlay.refresh();
    }

    /**
     * Empties both cue sources and redraws the overlay.
     */
    public final void clearCues() {
        subtitleCues = EmptyValues.list;
        secondarySubtitleOverlay.clear();
        updateSecondarySubtitleOverlay();
    }

    // Without a cue style the caption text is back at the default style.
    public final void applyCueStyle() {
        applyTextStyle(null);
    }

    /**
     * The delay goes to the caption layout in ms and to the ink view in µs. A configured secondary
     * subtitle is reloaded so that its offset matches.
     */
    public final void applySubtitleDelay() {
        captionLayout.delayMs = subtitleDelayMs;
        SubtitleView view = inkView;
        if (view != null) {
            view.timeOffsetUs = subtitleDelayMs * 1000L;
        }
        if (secondarySubtitleTrackId != null || secondarySubtitleUrl != null) {
            loadSecondarySubtitle();
        }
    }

    /**
     * Redraws every renderer that exists.
     */
    public final void refreshSubtitles() {
        SubtitleView view = inkView;
        if (view != null) {
            view.scheduleRender();
        }
        CustomSubtitleView customView = customSubtitleView;
        if (customView != null) {
            customView.invalidate();
        }
        secondarySubtitleOverlay.refresh();
    }

    /**
     * Applies the requested mode, lets updateSubtitleRendering reload when the renderer changes,
     * then reports.
     */
    public final void applyRenderMode() {
        activeRenderMode = renderMode;
        renderModeApplied = true;
        updateSubtitleRendering();
        sendStateEvent();
    }

    public final boolean isOverlayAttachedToVideo() {
        // The cover follows the video only while they share a parent and the video is visible.
        return overlayView.getParent() == videoView.getParent() && videoView.getVisibility() == View.VISIBLE;
    }

    /**
     * Sets size, gravity and margins on the given params and reapplies them to the view.
     */
    public final void applyLayout(View view, FrameLayout.LayoutParams params, int width, int height, int gravity, int left, int top) {
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        params.leftMargin = left;
        params.topMargin = top;
        view.setLayoutParams(params);
    }

    public static void applyCenteredLayout(VideoPlayerView view, FrameLayout.LayoutParams videoParams,
            FrameLayout.LayoutParams overlayParams, int width, int height) {
        view.applyLayout(view.videoView, videoParams, width, height, 17, 0, 0);
        if (view.isOverlayAttachedToVideo()) {
            view.applyLayout(view.overlayView, overlayParams, width, height, 17, 0, 0);
            return;
        }
        view.applyLayout(view.overlayView, overlayParams, -1, -1, 17, 0, 0);
    }

    // Captures are scaled down to fit 1920x1080, keeping the aspect ratio.
    public final Size capSize(int width, int height) {
        // Example: 3840×2160 gives scale min(1, 0.5, 0.5) = 0.5, so 1920×1080; 1280×720 keeps
        // scale 1.
        float scale = Math.min(1.0F, Math.min(1920.0F / width, 1080.0F / height));
        return new Size(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)));
    }

    public final FrameSnapshot createSnapshot(int videoWidth, int videoHeight, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded as JPEG at quality 85; an encoding failure gives null.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)) {
            return null;
        }
        return new FrameSnapshot(out.toByteArray(), bitmap.getWidth(), bitmap.getHeight());
    }

    // The player listener's state on the view: recovery retries, pauses, and the idle and resync tasks.
    public boolean resumeWhenReady;
    public long userPauseTime;
    public boolean pausedByUser;
    public ViewTask idleTask;
    public ViewTask resyncTask;
    public int suppressionReason;
    public int suppressionBaseline;
    public int liveRetryCount;
    public int reclaimRetryCount;
    public boolean audioFallbackApplied;
    public boolean audioFallbackAttempted;
    public boolean tunnelingDisabled;
    public boolean tunnelingRetried;
    public boolean iecRetried;
    public boolean downmixRetried;
    public boolean downmixDisabled;
    public boolean containerFallbackUsed;
    /**
     * Decoder failures counted per session; resetRecoveryState points it at the new session id.
     */
    public final DecoderFailureTracker decoderFailures = new DecoderFailureTracker();
    public Object reporterSource;
    public int reportDelaySteps = 1;

    // A new load starts with fresh retries; the audio settings a recovery changed stay.
    public final void resetRecoveryState(String url) {
        liveRetryCount = 0;
        reclaimRetryCount = 0;
        audioFallbackAttempted = false;
        tunnelingRetried = false;
        iecRetried = false;
        downmixRetried = false;
        containerFallbackUsed = false;
        resumeWhenReady = false;
        liveSync.reset();
        liveSync.activeSessionId = sessionState.id;
        decoderFailures.sessionId = sessionState.id;
        decoderFailures.firstFrameRendered = false;
        reporterSource = url;
    }

    public final boolean isTrackSelected(int trackType, int index) {
        // 1-based over getTracks(trackType); out-of-range positions count as not selected.
        ArrayList tracks = getTracks(trackType);
        return index > 0 && index <= tracks.size() && ((TrackRef) tracks.get(index - 1)).selected;
    }

    public final boolean needsAudioReselect(int index) {
        // True when a valid audio position is not the selected track.
        return index > 0 && index <= getTrackCount(1) && !isTrackSelected(1, index);
    }

    public final void reselectAudio() {
        // Selects the audio position given by the load arguments, if any; selectTrack refuses
        // unsupported or out-of-range values.
        Integer index = audioTrackOrdinal;
        if (index != null) {
            selectTrack(1, index.intValue());
        }
    }

    public final boolean isSubtitleTrackActive() {
        for (Object track : getTracks(3)) {
            if (((TrackRef) track).selected) {
                return true;
            }
        }
        return false;
    }

    // The tracks of a load that waits for them are known: the display mode is chosen from the
    // video's frame rate and the load starts.
    public final void onFirstTracks(int sessionId) {
        // Only the session being waited on, while still waiting, goes on.
        if (!startupController.acceptsSession(sessionId) || !startupController.isWaiting()) {
            return;
        }
        for (Object track : getTracks(2)) {
            TrackRef video = (TrackRef) track;
            Format format = video.group.formats[video.trackIndex];
            // The selected video track's header frame rate becomes the header hint used by
            // buildPlaybackParams.
            if (video.selected && format.frameRate > 0) {
                frameRateHint = new HeaderRate(ScanType.PROGRESSIVE, format.frameRate);
            }
        }
        FrameRateInfo resolution = MiscUtils.resolveFrameRate(buildPlaybackParams(frameRateRequest));
        frameRateHolder.decision = resolution;
        ((PhaseHolder) frameRateHolder.phase).state = Phase.SETTLING;
        ((ValueHolder) startupController.resolvedMode).value = DisplayModes.select(resolution, displayState);
        Number rate = resolution.value;
        long before = modeSwitchStartedMs;
        if (rate != null) {
            setRefreshRate(rate.floatValue(), false);
        }
        // A switch started by setRefreshRate above, or a display not yet in the preferred mode,
        // delays finishStartup until the display settles.
        if (modeSwitchStartedMs != 0L && modeSwitchStartedMs != before || isDisplayModeMismatch()) {
            startDisplayMonitoring(sessionId, DisplayCheckReason.STARTUP, videoStartDelayMs, () -> finishStartup(sessionId));
        } else {
            finishStartup(sessionId);
        }
    }

    // Ends the wait of a load (on its tracks, or by the watchdog): audio is enabled again and
    // playback starts if the load asked for it.
    public final void finishStartup(int sessionId) {
        StartupState state = (StartupState) startupController.stateMachine;
        Integer waitingId = state.sessionId;
        // Only ends a start still waiting for this session on a player that is not released, so
        // the watchdog and the track path cannot both finish it.
        if (state.phase != StartupPhase.WAITING || waitingId == null || waitingId.intValue() != sessionId || isReleased) {
            return;
        }
        state.phase = StartupPhase.IDLE;
        startupController.started = true;
        if (startupWatchdog != null) {
            mainHandler.removeCallbacks(startupWatchdog);
            startupWatchdog = null;
        }
        startupGate.markReady(sessionId);
        TrackParametersBuilder builder = new TrackParametersBuilder(trackSelector.getParameters());
        // Audio comes back unless the display-mode manager is still suppressing it.
        builder.setTrackTypeDisabled(1, displayModeManager.isAudioSuppressed());
        trackSelector.setParameters(builder);
        setPlaying(state.autoPlay);
        sendStateEvent();
    }

    public final void onVideoReady() {
        // The tracker is only marked when it belongs to the current session.
        firstFrameRendered = true;
        FirstFrameTracker tracker = firstFrameTracker;
        if (tracker.sessionId == sessionState.id) {
            tracker.reported = true;
        }
        hideOverlayIfReady();
    }

    public final boolean isIdleTimerDisabled() {
        return isPreview;
    }

    public final void cancelIdleTask() {
        if (idleTask != null) {
            mainHandler.removeCallbacks(idleTask);
        }
        idleTask = null;
    }

    public final boolean canRetryDecoder() {
        // No retries once released or disposed.
        return !isReleased && !isDisposed;
    }

    // Rebuilds the player with the audio output a recovery changed: no IEC bursts, no
    // tunnelling, or decoding in place of passthrough.
    public final void applyAudioConfig() {
        IecOutputSession iec = mediaSession;
        // Each recovery flag removes its option: IEC output, tunnelling or passthrough.
        if (iec != null && iec.iecDisabled) {
            passthroughOutput = null;
        }
        if (tunnelingDisabled) {
            tunnelingEnabled = false;
        }
        if (audioFallbackApplied) {
            passthroughMode = "disabled";
        }
        // Unlike the rebuild in loadSource, only the player listener is removed here; createPlayer
        // adds it back on the new player.
        player.removeListener(playerListener);
        player.stop();
        MediaSessionManager.INSTANCE.detachPlayer(player);
        player.release();
        recreateVideoSurface();
        player = createPlayer();
        // The new HTTP factory needs the current headers.
        httpDataSourceFactory.setRequestHeaders(requestHeaders);
    }

    public final void onSuppressionInterrupted() {
        // Clears the stored suppression baseline and reports.
        suppressionBaseline = 0;
        sendStateEvent();
    }

    public final void updateAspectRatio() {
        // Example: 1920×1080 with pixel ratio 1 gives 1.778; a height of 0 gives null.
        aspectFactor = videoHeight > 0 ? videoWidth * pixelAspectRatio / videoHeight : null;
    }

    // The error's causes, outermost first, as "Type: message" joined by " <- ".
    public static String describeCause(Throwable error) {
        StringBuilder text = new StringBuilder();
        Throwable cause = error.getCause();
        // At most six causes are listed, starting from the error's own cause, e.g. "IOException:
        // reset <- SocketException: closed".
        for (int depth = 0; cause != null && depth < 6; cause = cause.getCause(), depth++) {
            if (text.length() > 0) {
                text.append(" <- ");
            }
            text.append(cause.getClass().getSimpleName());
            if (cause.getMessage() != null) {
                text.append(": ").append(cause.getMessage());
            }
        }
        return text.toString();
    }

    public static ScaleMode currentLayout(VideoPlayerView view) {
        return view.scaleMode;
    }

    public static void applyLayout(VideoPlayerView view, ScaleMode mode, String reason) {
        // The reason argument is not read.
        view.scaleMode = mode;
        view.updateVideoLayout();
    }

    // An audio device came or went: a stereo downmix latched by a failed output is dropped.
    public static void resetStereoDownmix(VideoPlayerView view) {
        if (view.forceDownmix) {
            view.forceDownmix = false;
            // Goes back to the user's own downmix choice.
            view.setDownmixEnabled(view.downmixToStereo);
        }
    }

    // Display monitoring for a start: the display switches to the preferred mode, and the
    // callback runs once the switch ended (or after delayMs when there is nothing to switch).
    public final void startDisplayMonitoring(int sessionId, DisplayCheckReason reason, long delayMs, Runnable callback) {
        startupController.pendingCallback = callback;
        // Runs the callback once, and only if it is still the pending one for the current session
        // on a player that is not released.
        ModeSwitchCallback done = reached -> {
            if (startupController.pendingCallback == callback && sessionState.id == sessionId && !isReleased) {
                startupController.pendingCallback = null;
                callback.run();
            }
        };
        Integer modeId = preferredDisplayModeId;
        Activity activity = getActivity();
        Display display = activity != null ? activity.getWindowManager().getDefaultDisplay() : null;
        DisplayModeInfo target = null;
        if (modeId != null && display != null) {
            // The preferred mode is looked up among the display's supported modes.
            for (Display.Mode mode : display.getSupportedModes()) {
                if (mode.getModeId() == modeId) {
                    target = createDisplayModeInfo(mode);
                }
            }
        }
        if (target == null) {
            // Nothing to switch: the callback still runs, after delayMs.
            mainHandler.postDelayed(() -> done.onModeSwitched(false), delayMs);
            return;
        }
        beginDisplayModeSwitch(modeId, target, delayMs, done);
    }

    public VideoSize videoSize;

    // A frame-rate decision for a waiting start: the rate from the header, the server or the
    // measured cadence picks the display mode, then the start goes on.
    public static void decide(VideoPlayerView view, int sessionId, String reason, IntervalClassification stats, int code) {
        if (view.isReleased || sessionId != view.sessionState.id) {
            // Decisions for an earlier session, or on a released player, are dropped.
            return;
        }
        if (stats != null) {
            view.frameRateRequest = stats;
        }
        ((PhaseHolder) view.frameRateHolder.phase).state = Phase.SETTLING;
        // The display is matched first with the decision, then the waiting start goes on.
        view.matchRefreshRate(sessionId, MiscUtils.resolveFrameRate(view.buildPlaybackParams(stats)));
        view.onFirstTracks(sessionId);
    }

    // A display switch while settling restarts the start when the player has not started yet.
    public final boolean shouldReprepare() {
        return !isPlaybackStarted && startupController.isWaiting();
    }

    // HDMI audio went away during a display-mode switch: the switch waits for it, and playing
    // stops until it is back (a route flap, resumed by AudioDeviceListener when HDMI returns).
    public final void applyModeSwitchState(int modeId, long switchId, boolean audioPresent) {
        ModeSwitch pending = frameRateHolder.pendingSwitch;
        // Ignores reports for any switch other than the one pending.
        if (pending == null || pending.modeId != modeId || pending.id != switchId) {
            return;
        }
        pending.timing.audioRestored = audioPresent;
        if (!audioPresent) {
            pending.timing.waitForAudio = true;
            if (frameRateHolder.playRequested || player.getPlayWhenReady()) {
                RouteFlapTracker tracker = frameRateHolder.flapTracker;
                tracker.pausedAt = SystemClock.elapsedRealtime();
                tracker.pauseReason = 3;
                setPlaying(false);
            }
        }
    }

    // Reloads the current source once the display has switched, where it was and as it was playing.
    public final void restartPlayback(int sessionId, DisplayCheckReason reason, Long positionMs, RestartCallback callback) {
        // The restart position defaults to where the player is now.
        callback.positionMs = positionMs != null ? positionMs : player.getCurrentPosition();
        callback.playWhenReady = player.getPlayWhenReady();
        stopPlayback();
        startDisplayMonitoring(sessionId, reason, videoStartDelayMs, callback);
    }

    // The names PlayerEventListener calls these by.
    public final void publishState() {
        sendStateEvent();
    }

    public final Map stateMap() {
        return getPlaybackInfo();
    }

    public final int trackCount(int trackType) {
        return getTrackCount(trackType);
    }

    public final ArrayList getAudioTracks() {
        return getTracks(1);
    }

    public final void onTracksUpdated() {
        sendTracksChangedEvent();
    }

    public final void updateTrackMenus() {
        updateTrackDefaults();
    }

    public final void updateControls() {
        applyPendingTrackSettings();
    }

    public final boolean hasExternalSubtitles() {
        return !externalSubtitleTracks.isEmpty();
    }

    public final boolean isLive() {
        return isLive;
    }

    public final void reload(long positionMs, boolean playWhenReady) {
        loadMedia(positionMs, playWhenReady);
    }

    public final void updateSessionState() {
        updateProgressSchedule();
    }

    public final void refreshPlayState() {
        syncPlayWhenReady();
    }

    public final void onDiscontinuity() {
        refreshSubtitles();
    }

    public final void updateSuppressionState() {
        sendStateEvent();
    }

    public final void restartAudio(boolean stereo) {
        setDownmixEnabled(stereo || downmixToStereo);
    }

    public static void refreshOverlay(VideoPlayerView view) {
        view.hideOverlayIfReady();
    }

    public static void updateLayout(VideoPlayerView view) {
        view.updateVideoLayout();
    }

    public final void seekTo(Object value) {
        Object position = argument(value, "positionMs");
        // A missing or non-numeric position seeks to 0.
        player.seekTo(position instanceof Number ? ((Number) position).longValue() : 0L);
        sendStateEvent();
    }

    public final void setPlaybackSpeed(Object value) {
        Object speed = argument(value, "speed");
        // A missing or non-numeric speed gives 1.0; the pitch stays at 1.0.
        playbackSpeed = speed instanceof Number ? ((Number) speed).floatValue() : 1.0F;
        player.setPlaybackParameters(new PlaybackParameters(playbackSpeed, 1.0F));
        sendStateEvent();
    }
}
