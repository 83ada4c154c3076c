package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.Display;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.media3.decoder.ffmpeg.FfmpegLibrary;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.moonfin.nativevideo.DoviRpu;

public final class VideoPlayerView implements PlatformView, MethodChannel.MethodCallHandler {
    public static final List EXTRACTOR_FORMATS;
    public static final Set FONT_EXTENSIONS;
    public static final List PRIMARY_FONT_PREFIXES;
    public static final List FALLBACK_FONT_PREFIXES;
    public boolean resumeAfterModeSwitch;
    public Integer originalModeId;
    public PlaybackStateReporter stateReporter;
    public SessionState sessionState;
    public Integer preferredDisplayModeId;
    public DisplayModeTarget fallbackMode;
    public WriteJob activeWrite;
    public boolean modeSwitchRequested;
    public long lastEventTimeMs;
    public Long resumePositionMs;
    public Integer secondarySubtitleTrackId;
    public ContextDataSourceFactory bootDataSourceFactory;
    public String headerName;
    public ProgressiveSourceFactory bootMediaSourceFactory;
    public boolean captureBusy;
    public DoviExtractorsFactory doviExtractorsFactory;
    public SubtitleParserFactory assParserFactory;
    public SubtitleInkView inkView;
    public VideoTrackSelector trackSelector;
    public HttpSourceFactory httpDataSourceFactory;
    public volatile SubtitleSyncRequest pendingSubtitleSync;
    public long audioDelayMs;
    public boolean isExternalSubtitle;
    public String currentUrl;
    public boolean hasPendingCues;
    public IecOutputSession mediaSession;
    public Boolean audioOffloadOverride;
    public byte[] drmKeyBytes;
    public boolean isPreview;
    public int videoWidth;
    public long createdAtMs;
    public int videoHeight;
    public ArrayList pendingEvents;
    public String secondarySubtitleUrl;
    public boolean isSubtitleVisible;
    public Map arguments;
    public long modeSwitchStartedMs;
    public final Context context;
    public final int viewId;
    public final String channelName;
    public final boolean isLiveStream;
    public final Handler mainHandler;
    public final boolean useSurfaceView;
    public View videoView;
    public final HideTask hideRunnable;
    public final PlayerContainer playerView;
    public final PlayerContainer surfaceContainer;
    public final boolean isLowRam;
    public final LazyValue captionView;
    public final AudioDeviceHelper audioDeviceHelper;
    public final EventChannelBridge eventChannel;
    public boolean alternateOutputEnabled;
    public volatile DoviCompatMode doviCompatMode;
    public String passthroughMode;
    public Set passthroughCodecs;
    public String passthroughOutput;
    public final AudioDelayHolder audioDelayHolder;
    public final PlayerAnalyticsListener analyticsListener;
    public final DisplayWatcher displayWatcher;
    public final FrameRateController frameRateHolder;
    public final FrameRateTracker frameRateTracker;
    public float fontScale;
    public TrackOverride trackOverride;
    public SubtitleSelection subtitleSelection;
    public float playbackSpeed;
    public String mediaType;
    public boolean audioOffloadEnabled;
    public final ViewListener audioListener;
    public final PlayerEventListener playerListener;
    public final SubtitleEventListener subtitleListener;
    public PlayerImpl player;
    public final SubtitleOverlay secondarySubtitleOverlay;

    /**
     * Builds a new player and everything it reads from: track selector, audio sink, extractors,
     * data sources, the subtitle engine with its fonts, load control and the video output. It also
     * stores many of these in fields. It must run on the thread that owns the views, because it
     * adds the ink view and attaches the video view.
     */
    public final PlayerImpl createPlayer() {
        PlayerLogBridge bridge = PlayerLogBridge.INSTANCE;
        // The log bridge is installed once per process. The check and set run under the bridge's
        // lock, so two views created together cannot both install it.
        synchronized (bridge) {
            if (!PlayerLogBridge.installed) {
                PlayerLogBridge.installed = true;
                synchronized (MediaLog.lock) {
                    MediaLog.logger = bridge;
                }
            }
        }
        // Per-session state is cleared before anything new is wired up, so no event or state from
        // an earlier player is carried over.
        eventChannel.pendingEvent = null;
        resetSessionState();
        this.createdAtMs = SystemClock.elapsedRealtime();
        // Only the "main" channel routes log output to its audio listener. Other views leave the
        // process-wide listener alone.
        if (this.channelName.equals("main")) {
            PlayerLogBridge.mainListener = audioListener;
        }
        // FFmpeg decoder diagnostics are reported once per process.
        if (!FfmpegDiagnostics.reported) {
            FfmpegDiagnostics.reported = true;
            Object availableResult;
            // A lookup that throws is reported as "not available", not as a failed player build.
            try {
                availableResult = FfmpegLibrary.a.a();
            } catch (Throwable e) {
                availableResult = new ResultFailure(e);
            }
            Boolean fallback = Boolean.FALSE;
            Boolean available = (Boolean) (availableResult instanceof ResultFailure ? fallback : availableResult);
            Object versionResult;
            try {
                versionResult = FfmpegLibrary.getVersion();
            } catch (Throwable e) {
                versionResult = new ResultFailure(e);
            }
            String version = (String) (versionResult instanceof ResultFailure ? null : versionResult);
            Handler eventHandler = NativeEventBus.handler;
            KeyValue eventEntry = new KeyValue("event", "ffmpegDecoderDiagnostics");
            KeyValue availableEntry = new KeyValue("available", available);
            // An unknown version is sent as an empty string rather than null.
            String versionText = version == null ? "" : version;
            KeyValue[] entries = new KeyValue[7];
            entries[0] = eventEntry;
            entries[1] = availableEntry;
            entries[2] = new KeyValue("version", versionText);
            Boolean supportsTrueHd = FfmpegDiagnostics.supportsMimeType("audio/true-hd");
            entries[3] = new KeyValue("supportsTrueHd", supportsTrueHd);
            Boolean supportsDts = FfmpegDiagnostics.supportsMimeType("audio/vnd.dts");
            entries[4] = new KeyValue("supportsDts", supportsDts);
            Boolean supportsDtsHd = FfmpegDiagnostics.supportsMimeType("audio/vnd.dts.hd");
            KeyValue dtsHdEntry = new KeyValue("supportsDtsHd", supportsDtsHd);
            Boolean supportsEac3 = FfmpegDiagnostics.supportsMimeType("audio/eac3");
            KeyValue eac3Entry = new KeyValue("supportsEac3", supportsEac3);
            entries[5] = dtsHdEntry;
            entries[6] = eac3Entry;
            NativeEventBus.emit(MapUtils.mapOf(entries));
        }
        Context context = this.context;
        trackSelector = new VideoTrackSelector(context);
        AudioDelayHolder audioDelayHolder = this.audioDelayHolder;
        long audioDelayMs = this.audioDelayMs;
        // The audio delay is limited to ±5 s. For example, 7000 ms becomes 5000 and -9000 ms
        // becomes -5000.
        audioDelayHolder.offsetMs = (int) RangeUtils.coerceIn(audioDelayMs, -5000L, 5000L);
        Set defaultCodecs = PassthroughConfig.DEFAULT_CODECS;
        String passthroughMode = this.passthroughMode;
        Set passthroughCodecs = this.passthroughCodecs;
        // Any value other than "disabled" or "manual" selects AUTO, including values it doesn't
        // recognise. passthroughMode must not be null here.
        PassthroughMode mode = passthroughMode.equals("disabled") ? PassthroughMode.DISABLED
                : passthroughMode.equals("manual") ? PassthroughMode.MANUAL : PassthroughMode.AUTO;
        PassthroughConfig passthroughConfig = new PassthroughConfig(mode, passthroughCodecs);
        // The output session exists only for "iec". A null passthroughOutput gives no session.
        this.mediaSession = "iec".equals(passthroughOutput) ? new IecOutputSession(this.context) : null;
        Context sinkContext = this.context;
        AudioDelayHolder sinkDelayHolder = this.audioDelayHolder;
        PlayerAnalyticsListener analyticsListener = this.analyticsListener;
        // This flag is the inverse of captionView's value. Reading the lazy value here may create
        // it.
        boolean stereoDownmixAllowed = !(Boolean) captionView.getValue();
        BooleanFunctionRef downmixRef = new BooleanFunctionRef(0, this, VideoPlayerView.class, "effectiveStereoDownmix",
                "effectiveStereoDownmix()Z", 0, 0, 3);
        UnitFunctionRef silenceRef = new UnitFunctionRef(1, this, VideoPlayerView.class, "recoverPassthroughSilence",
                "recoverPassthroughSilence(Ljava/lang/String;)V", 0, 0, 4);
        IecOutputSession session = this.mediaSession;
        // Only the "main" channel gets this callback. Other views pass null.
        ViewCallback mainCallback = this.channelName.equals("main") ? new ViewCallback(0, this) : null;
        ViewCallback sinkCallback = new ViewCallback(1, this);
        AudioSinkFactory audioSinkFactory = new AudioSinkFactory(sinkContext, sinkDelayHolder, analyticsListener,
                stereoDownmixAllowed, passthroughConfig, downmixRef, silenceRef, session, mainCallback, sinkCallback);
        audioSinkFactory.enabled = true;
        // Output mode 2 applies only when the alternate output is enabled and passthrough is
        // disabled. Every other case uses 1.
        audioSinkFactory.outputMode = alternateOutputEnabled && mode == PassthroughMode.DISABLED ? 2 : 1;
        ExtractorsFactoryConfig extractorsConfig = new ExtractorsFactoryConfig();
        synchronized (extractorsConfig) {
            extractorsConfig.constantBitrateSeekingEnabled = true;
        }
        synchronized (extractorsConfig) {
            extractorsConfig.constantBitrateSeekingAlwaysEnabled = true;
        }
        List extractorFormats = EXTRACTOR_FORMATS;
        // Low-RAM devices pass the larger value, three times 112800.
        int bufferSize = isLowRam ? 338400 : 112800;
        BootExtractorsFactory bootExtractors = new BootExtractorsFactory(extractorsConfig, extractorFormats, bufferSize, 1);
        HttpSourceFactory httpFactory = new HttpSourceFactory(1);
        // Redirects between http and https are followed. The connect timeout is 20 s and the read
        // timeout is 45 s.
        httpFactory.allowCrossProtocolRedirects = true;
        httpFactory.connectTimeoutMs = 20000;
        httpFactory.readTimeoutMs = 45000;
        httpDataSourceFactory = httpFactory;
        Context dataSourceContext = this.context;
        ContextDataSourceFactory dataSourceFactory = new ContextDataSourceFactory(dataSourceContext, httpFactory);
        dataSourceFactory.transferListener = BootTransferListener.INSTANCE;
        bootDataSourceFactory = dataSourceFactory;
        // Cache size scales with the heap: one unit per 4 MiB, kept within 16..128.
        int cacheSize = (int) RangeUtils.coerceIn(Runtime.getRuntime().maxMemory() / 4194304L, 16L, 128L);
        SubtitleCache cache = new SubtitleCache(cacheSize);
        SubtitleEngine subtitleEngine = new SubtitleEngine(cache);
        // drmKeyBytes holds the bundled font's bytes, so the asset is read at most once per view.
        // If the read fails it stays null, and the next build tries again.
        if (this.drmKeyBytes == null) {
            Object fontResult;
            try (InputStream stream = this.context.getAssets().open("fonts/NotoSans-Regular.ttf")) {
                fontResult = KtUtils.readBytes(stream);
            } catch (Throwable e) {
                fontResult = new ResultFailure(e);
            }
            this.drmKeyBytes = (byte[]) (fontResult instanceof ResultFailure ? null : fontResult);
        }
        byte[] fontBytes = this.drmKeyBytes;
        if (fontBytes != null) {
            try {
                subtitleEngine.addFont("Noto Sans", fontBytes);
            } catch (Throwable e) {
                // A missing bundled font is not fatal.
            }
        }
        // Register one primary system font and one font per fallback family.
        File fontDir = new File("/system/fonts");
        if (fontDir.isDirectory()) {
            // listFiles returns null on an I/O error; then no system fonts are added. Its order is
            // not defined, so when several files share a prefix, which one is picked depends on
            // the directory listing.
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
                HashSet<String> addedFonts = new HashSet<>();
                // Prefixes are tried in list order. The first prefix that matches any file picks
                // the primary font, and later prefixes are not looked at.
                Iterator iterator = PRIMARY_FONT_PREFIXES.iterator();
                File primaryFont;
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
                    } while (!StringUtils.startsWith(((File) candidate).getName(), prefix));
                    primaryFont = (File) candidate;
                } while (primaryFont == null);
                // addedFonts stops the same file from being registered twice, for example when a
                // fallback prefix matches the primary font.
                if (primaryFont != null && addedFonts.add(primaryFont.getName())) {
                    try {
                        String name = primaryFont.getName();
                        // The family name is the file name without its last extension. For
                        // example, "Roboto-Regular.ttf" registers as "Roboto-Regular".
                        subtitleEngine.addFont(StringSplitting.substringBeforeLast(name, "."), FileUtils.readBytes(primaryFont));
                    } catch (Throwable e) {
                        // Unreadable system fonts are skipped.
                    }
                }
                // Each fallback prefix adds at most one file: the first one whose name starts with
                // the prefix and is not followed by a digit.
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
                        if (!StringUtils.hasPrefix(name, prefix, true)) {
                            continue;
                        }
                        String candidateName = candidateFile.getName();
                        int length = prefix.length();
                        Character character;
                        // A name exactly equal to the prefix has no next character and counts as a
                        // match.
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
                    if (fallbackFont != null && addedFonts.add(fallbackFont.getName())) {
                        try {
                            String name = fallbackFont.getName();
                            subtitleEngine.addFont(StringSplitting.substringBeforeLast(name, "."), FileUtils.readBytes(fallbackFont));
                        } catch (Throwable e) {
                            // Unreadable system fonts are skipped.
                        }
                    }
                }
            }
        }
        SubtitleState subtitleState = new SubtitleState();
        // The extractors get this reference before the ink view exists. It stays empty until the
        // ink view is set further down.
        AtomicReference inkViewReference = new AtomicReference<>();
        SubtitleParserFactory parserFactory = new SubtitleParserFactory(2,
                new ParserProvider(11, new EngineParserFactory(subtitleEngine)), subtitleEngine);
        assParserFactory = parserFactory;
        ReferenceCallback inkViewCallback = new ReferenceCallback(11, inkViewReference);
        SubtitleExtractorsFactory subtitleExtractors = new SubtitleExtractorsFactory(bootExtractors, parserFactory,
                subtitleEngine, subtitleState, inkViewCallback);
        PlayerExtractorsFactory playerExtractors = new PlayerExtractorsFactory(this, subtitleExtractors, parserFactory);
        ViewCallback doviCallback = new ViewCallback(2, this);
        ViewCallback doviSecondCallback = new ViewCallback(3, this);
        DoviRpu rpu = DoviRpu.INSTANCE;
        StaticFunctionRef convertRef = new StaticFunctionRef(3, rpu, DoviRpu.class, "convertP7NalToP8",
                "convertP7NalToP8([BII)[B", 0, 0);
        UnitFunctionRef reportRef = new UnitFunctionRef(1, this, VideoPlayerView.class, "onDoviCompatReport",
                "onDoviCompatReport(Lorg/moonfin/nativevideo/DoviCompatReport;)V", 0, 0, 3);
        DoviExtractorsFactory doviFactory = doviExtractorsFactory = new DoviExtractorsFactory(playerExtractors,
                doviCallback, doviSecondCallback, convertRef, reportRef);
        ProgressiveSourceFactory sourceFactory = new ProgressiveSourceFactory(bootDataSourceFactory, doviFactory);
        sourceFactory.setSubtitleParserFactory(assParserFactory);
        bootMediaSourceFactory = sourceFactory;
        SubtitleRenderersFactory renderersFactory = new SubtitleRenderersFactory(subtitleEngine, audioSinkFactory);
        RenderersFactoryProvider renderersProvider = new RenderersFactoryProvider(15, renderersFactory, this);
        PlayerBuilder builder = new PlayerBuilder(this.context, renderersProvider);
        // Each setter first checks that build() has not run, because the builder must not change
        // once the player is built.
        StateChecks.checkState(!builder.buildCalled);
        builder.priority = Integer.MIN_VALUE;
        VideoTrackSelector selector = trackSelector;
        StateChecks.checkState(!builder.buildCalled);
        builder.trackSelectorSupplier = new InstanceSupplier(2, selector);
        boolean lowRam = isLowRam;
        // Target buffer: a third of the heap, kept within 12.5 MiB..384 MiB.
        long maxMemory = Runtime.getRuntime().maxMemory();
        // For example, a 512 MiB heap gives about 170.7 MiB, and a 24 MiB heap gives 8 MiB, which
        // is raised to 12.5 MiB. The result is at most 384 MiB, so the int cast cannot overflow.
        long bufferLimit = maxMemory / 3L;
        if (bufferLimit > 402653184L) {
            bufferLimit = 402653184L;
        }
        int targetBufferBytes = (int) (bufferLimit < 13107200L ? 13107200L : bufferLimit);
        LoadControlBuilder loadControl = new LoadControlBuilder();
        StateChecks.checkState(!loadControl.buildCalled);
        loadControl.targetBufferBytes = targetBufferBytes;
        StateChecks.checkState(!loadControl.buildCalled);
        loadControl.prioritizeTimeOverSize = true;
        loadControl.altPrioritizeTimeOverSize = true;
        // mirrorPrimary is only set to true if it is still unset. With it true, the alternate
        // buffer settings are copied from the primary ones below.
        if (loadControl.mirrorPrimary == null) {
            loadControl.mirrorPrimary = Boolean.TRUE;
        }
        // Low-RAM devices use the shorter 30 s / 90 s windows instead of 60 s / 240 s.
        if (!lowRam) {
            loadControl.setBufferDurationsMs(60000, 240000, 500, 1000);
        } else {
            loadControl.setBufferDurationsMs(30000, 90000, 600, 1200);
        }
        Handler eventHandler = NativeEventBus.handler;
        KeyValue[] loadEntries = new KeyValue[4];
        loadEntries[0] = new KeyValue("event", "loadControl");
        Integer targetBytes = targetBufferBytes;
        loadEntries[1] = new KeyValue("targetBufferBytes", targetBytes);
        Long maxHeapBytes = maxMemory;
        loadEntries[2] = new KeyValue("maxHeapBytes", maxHeapBytes);
        Boolean lowRamFlag = lowRam;
        loadEntries[3] = new KeyValue("lowRam", lowRamFlag);
        // Reports the chosen buffer budget before the load control is built.
        NativeEventBus.emit(MapUtils.mapOf(loadEntries));
        StateChecks.checkState(!loadControl.buildCalled);
        // Marks the load control as built, so it cannot be changed after the values below are
        // read.
        loadControl.buildCalled = true;
        if (loadControl.allocator == null) {
            loadControl.allocator = new ByteAllocator();
        }
        Boolean mirrorPrimary = loadControl.mirrorPrimary;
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
        StateChecks.checkState(!builder.buildCalled);
        builder.loadControlSupplier = new InstanceSupplier(1, bufferLoadControl);
        ProgressiveSourceFactory mediaSourceFactory = bootMediaSourceFactory;
        StateChecks.checkState(!builder.buildCalled);
        builder.mediaSourceFactorySupplier = new InstanceSupplier(3, mediaSourceFactory);
        StateChecks.checkState(!builder.buildCalled);
        builder.handleAudioBecomingNoisy = true;
        StateChecks.checkState(!builder.buildCalled);
        builder.wakeMode = 2;
        builder.wakeModeSet = true;
        StateChecks.checkState(!builder.buildCalled);
        StateChecks.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        PlayerImpl builtPlayer = new PlayerImpl(builder);
        // Video state is reset only after the player exists, so sizes from an earlier session are
        // not kept.
        resetVideoState();
        Context inkContext = this.context;
        SubtitleInkView newInkView = new SubtitleInkView(inkContext, subtitleEngine, subtitleState);
        newInkView.setFontScale(fontScale);
        newInkView.setOnInkChanged(new ViewListener(0, this));
        // The ink view fills the player container (-1 is MATCH_PARENT in both directions).
        playerView.addView(newInkView, new FrameLayout.LayoutParams(-1, -1));
        this.inkView = newInkView;
        inkViewReference.set(newInkView);
        builtPlayer.listeners.add(subtitleEngine);
        Looper looper = builtPlayer.applicationLooper;
        // Subtitle engine callbacks run on the player's application looper, the same thread as the
        // player's listeners.
        subtitleEngine.handler = new Handler(looper);
        builtPlayer.registerOutput(subtitleEngine);
        SubtitleInkView attachedInkView = this.inkView;
        // Setting inkView just above means this should not be null. If it is, no player is
        // returned.
        if (attachedInkView != null) {
            InkRenderListener renderListener = new InkRenderListener(subtitleEngine, subtitleState, attachedInkView);
            builtPlayer.listeners.add(renderListener);
            // Audio-only media gets no video output.
            if (!"audio".equals(mediaType)) {
                boolean useSurfaceView = this.useSurfaceView;
                View videoView = this.videoView;
                if (useSurfaceView) {
                    SurfaceView view = (SurfaceView) videoView;
                    builtPlayer.verifyApplicationThread();
                    // A spherical view gets its surface from the view itself. The holder is
                    // tracked only for size changes and is not used as the video output.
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
                        if (surface != null && surface.isValid()) {
                            Rect surfaceFrame = builtPlayer.surfaceHolder.getSurfaceFrame();
                            builtPlayer.maybeNotifySurfaceSizeChanged(surfaceFrame.width(), surfaceFrame.height());
                        } else {
                            // A surface that isn't valid yet is reported as 0×0. The holder
                            // callback added above reports the real size later.
                            builtPlayer.maybeNotifySurfaceSizeChanged(0, 0);
                        }
                    } else {
                        builtPlayer.setVideoSurfaceHolder(view.getHolder());
                    }
                } else {
                    TextureView view = (TextureView) videoView;
                    builtPlayer.verifyApplicationThread();
                    builtPlayer.removeSurfaceCallbacks();
                    builtPlayer.textureView = view;
                    // Setting the listener replaces any listener already on the view. The warning
                    // only records that this happened.
                    if (view.getSurfaceTextureListener() != null) {
                        MediaLog.warn("ExoPlayerImpl", "Replacing existing SurfaceTextureListener.");
                    }
                    view.setSurfaceTextureListener(builtPlayer.componentListener);
                    SurfaceTexture surfaceTexture;
                    if (view.isAvailable()) {
                        surfaceTexture = view.getSurfaceTexture();
                    } else {
                        surfaceTexture = null;
                    }
                    if (surfaceTexture == null) {
                        // If the texture isn't available yet, output is cleared and size set to
                        // 0×0 until the listener reports the texture.
                        builtPlayer.setVideoOutputInternal(null);
                        builtPlayer.maybeNotifySurfaceSizeChanged(0, 0);
                    } else {
                        Surface surface = new Surface(surfaceTexture);
                        builtPlayer.setVideoOutputInternal(surface);
                        // The player keeps this Surface as owned because it was created here, not
                        // by the view.
                        builtPlayer.ownedSurface = surface;
                        builtPlayer.maybeNotifySurfaceSizeChanged(view.getWidth(), view.getHeight());
                    }
                }
            }
            builtPlayer.addListener(this.playerListener);
            SubtitleEventListener subtitleListener = this.subtitleListener;
            AnalyticsDispatcher dispatcher = builtPlayer.analyticsCollector;
            dispatcher.listeners.add(subtitleListener);
            return builtPlayer;
        }
        Errors.illegalState("Required value was null.");
        return null;
    }

    /**
     * Returns null if the timeline is empty or the current index is outside it. Callers must
     * handle null.
     */
    public final TimelineWindow currentWindow() {
        TimelineData timeline = player.getCurrentTimeline();
        if (!timeline.isEmpty()) {
            try {
                return timeline.getWindow(player.getCurrentMediaItemIndex(), new TimelineWindow(), 0L);
            } catch (IndexOutOfBoundsException e) {
                return null;
            }
        }
        return null;
    }

    public final void setPlaying(boolean playing) {
        // A pause clears the mode-switch timestamp and the resume flag, so the end of a later mode
        // switch does not restart playback.
        if (!playing) {
            this.modeSwitchStartedMs = 0L;
            resumeAfterModeSwitch = false;
        }
        FrameRateController controller = this.frameRateHolder;
        controller.onPlayRequested(playing);
        // While a frame-rate switch is pending, playWhenReady is synced to the controller's state
        // and not set directly.
        if (controller.isSwitchPending()) {
            syncPlayWhenReady();
            return;
        }
        // While the display mode is switching, remember the request and apply it afterwards.
        if (((ModeSwitcher) controller.switcher).isSwitching()) {
            resumeAfterModeSwitch = playing;
            syncPlayWhenReady();
            return;
        }
        PlayerImpl player = this.player;
        if (playing) {
            player.setPlayWhenReady(true);
            return;
        }
        player.setPlayWhenReady(false);
    }

    /**
     * Cancels the hide task and scheduled work and restores the window's original display mode.
     * keepPending=true keeps the controller's pending mode. Only the "main" channel changes the
     * window.
     */
    public final void releaseDisplayModeLock(boolean keepPending) {
        mainHandler.removeCallbacks(hideRunnable);
        if (keepPending) {
            cancelScheduledTasks();
        } else {
            frameRateHolder.pendingMode = null;
            cancelScheduledTasks();
        }
        clearSurfaceFrameRate();
        this.modeSwitchStartedMs = 0L;
        resumeAfterModeSwitch = false;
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
                        // With no recorded original mode, 0 is written, which asks the window for
                        // no preferred mode.
                        intValue = 0;
                    }
                    // The window is updated only if it differs from the original mode or a
                    // preferred mode is still recorded. Otherwise the call changes nothing.
                    if (window.getAttributes().preferredDisplayModeId != intValue || preferredDisplayModeId != null) {
                        DisplayModeTarget target = fallbackMode;
                        // Whether the display is currently in a mode other than the locked one.
                        boolean booleanValue;
                        // If the display mode can't be read or there is no fallback target, this
                        // counts as unchanged.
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
                        attributes.preferredDisplayModeId = intValue;
                        window.setAttributes(attributes);
                        preferredDisplayModeId = null;
                        modeSwitchRequested = false;
                        fallbackMode = null;
                        long now = lastEventTimeMs = SystemClock.elapsedRealtime();
                        // The switch start time is recorded only when the display is expected to
                        // change mode, so waiting code does not wait for a switch that won't
                        // happen.
                        if (booleanValue) {
                            this.modeSwitchStartedMs = now;
                        }
                    }
                }
            }
        }
    }

    /**
     * Always answers result exactly once. It answers null when the video size is unknown, a
     * capture is already running, the view has no usable surface or size, or the copy fails.
     */
    public final void captureFrame(MethodChannel.Result result) {
        int videoWidth = this.videoWidth;
        int videoHeight = this.videoHeight;
        Map map = null;
        if (videoWidth > 0 && videoHeight > 0) {
            View videoView = this.videoView;
            if (videoView instanceof SurfaceView) {
                if (!captureBusy) {
                    SurfaceView view = (SurfaceView) videoView;
                    Surface surface = view.getHolder().getSurface();
                    if (surface != null && surface.isValid() && view.getWidth() > 0 && view.getHeight() > 0) {
                        // The bitmap size comes from capSize, not directly from the view size.
                        Size size = capSize(view.getWidth(), view.getHeight());
                        Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                        try {
                            // The SurfaceView path is asynchronous. The callback takes the bitmap
                            // and answers result on the main handler.
                            PixelCopy.request(view, bitmap, new PixelCopyCallback(this, bitmap, result, videoWidth, videoHeight),
                                    mainHandler);
                            return;
                        } catch (Throwable e) {
                            // The request failed before it started, so the bitmap is still owned
                            // here and recycled.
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
                    // The TextureView path is synchronous. The bitmap is recycled only after the
                    // snapshot has been turned into a map.
                    Bitmap bitmap = view.getBitmap(size.getWidth(), size.getHeight());
                    if (bitmap == null) {
                        result.success(null);
                        return;
                    }
                    FrameSnapshot snapshot = createSnapshot(videoWidth, videoHeight, bitmap);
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
}
