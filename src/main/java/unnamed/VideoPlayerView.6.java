package unnamed;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Flutter platform view that hosts the video surface and handles its method channel calls. Almost
 * every setter is a no-op when the value is unchanged, and it notifies listeners after a change.
 */
public final class VideoPlayerView implements PlatformView, MethodChannel.MethodCallHandler {
    public boolean attached;
    public DisplayChangeListener displayListener;
    public HdmiAudioReceiver hdmiAudioReceiver;
    public long lastPositionMs;
    public boolean reloading;
    public boolean renderModeApplied;
    public Runnable pendingRunnable;
    public Integer embeddedSubtitleIndex;
    public boolean textTrackPinned;
    public String externalSubtitleId;
    public boolean textSelectionDisabled;
    public long baseSubtitleDelayMs;
    public SubtitlePipeline subtitlePipeline;
    public ModeSwitchRequest modeSwitchRequest;
    public boolean prepared;
    public TrackSelectorImpl trackSelector;
    public boolean skipSilenceEnabled;
    public String mediaUrl;
    public long subtitleDelayMs;
    public HttpSourceFactory dataSourceFactory;
    public CustomSubtitleView customSubtitleView;
    public DelayedTask pendingSubtitleTask;
    public volatile SubtitleState subtitleState;
    public boolean hasEmbeddedSubtitles;
    public int volumeBoostLevel;
    public String preferredAudioLanguage;
    public String subtitleUrl;
    public String preferredTextLanguage;
    public boolean useCustomSubtitles;
    public boolean selectUndeterminedText;
    public OutputInfo outputInfo;
    public boolean seeking;
    public Integer audioTrackIndex;
    public boolean ended;
    public Boolean pendingPlayWhenReady;
    public Integer videoTrackIndex;
    public boolean modeSwitchPending;
    public boolean detached;
    public VideoCrop videoCrop;
    public boolean firstFrameRendered;
    public int videoWidth;
    public int videoHeight;
    public boolean autoPlay;
    public boolean disposed;
    public boolean looping;
    public Float playbackSpeed;
    public boolean isLiveStream;
    public boolean isTranscoded;
    public long startPositionMs;
    public final Context context;
    public final int viewId;
    public final String channelName;
    public final boolean useSurfaceView;
    public final Handler handler;
    public View videoView;
    public final OverlayView overlayView;
    public final ContainerLayout container;
    public final RenderView renderView;
    public final VolumeBooster volumeBooster;
    public final SessionHelper sessionHelper;
    public volatile TrackInfo trackInfo;
    public String scaleSetting;
    public final ChannelMixer channelMixer;
    public final DisplayModeManager displayModeManager;
    public final StatsTracker statsTracker;
    public Map requestHeaders;
    public RenderMode renderMode;
    public RenderMode activeRenderMode;
    public ScaleMode scaleMode;
    public float pixelAspectRatio;
    public String mediaKind;
    public boolean offloadBlocked;
    public boolean textTracksRequested;
    public boolean restoring;
    public final ArrayList externalSubtitles;
    public PlayerImpl player;
    public final SubtitleOverlay secondarySubtitleOverlay;

    public final void setRepeatMode(Object value) {
        boolean isNumber = value instanceof Number;
        String modeName = "all";
        int mode = 0;
        if (isNumber) {
            int intValue = ((Number) value).intValue();
            // Number input: 1 means repeat one, 2 means repeat all, and any other value means off
            // (0).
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
            // Map input is trimmed and lower-cased, so "RepeatAll" and " all " both match. Unknown
            // or missing text means off.
            String normalized = StringHelper.trim(modeText).toString().toLowerCase(Locale.ROOT);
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
        PlayerImpl currentPlayer = this.player;
        currentPlayer.verifyApplicationThread();
        // If the mode is unchanged, no event or state notification is sent.
        if (currentPlayer.repeatMode == mode) {
            return;
        }
        this.player.setRepeatMode(mode);
        Handler eventHandler = EventSender.mainHandler;
        ValuePair eventPair = new ValuePair("event", "repeatModeChanged");
        PlayerImpl updatedPlayer = this.player;
        updatedPlayer.verifyApplicationThread();
        // The mode is read back from the player so the event reports what the player actually
        // holds. 2 and any unmatched value keep the name "all".
        int newMode = updatedPlayer.repeatMode;
        if (newMode != 1) {
            if (newMode != 2) {
                modeName = "off";
            }
        } else {
            modeName = "one";
        }
        EventSender.send(MapHelper.mapOf(eventPair, new ValuePair("repeatMode", modeName)));
        notifyStateChanged();
    }

    public final void setDownmixEnabled(boolean downmixEnabled) {
        this.downmixEnabled = downmixEnabled;
        // One matrix is built per input channel count from 1 to 12. Each replaces any earlier
        // matrix stored for that count.
        for (int channels = 1; channels < 13; channels++) {
            int channel = 0;
            MixingMatrix matrix;
            // Mono and stereo always get an identity matrix, even when downmix is enabled. Only
            // inputs with more than two channels are folded to stereo.
            if (downmixEnabled && channels > 2) {
                // Fold every input channel into stereo output
                Float one = 1.0F;
                Float zero = 0.0F;
                // Coefficients are stored per input channel as a (left, right) pair. With 6
                // channels there are 12 entries, and channel 2 sits at indices 4 and 5.
                float[] coefficients = new float[channels * 2];
                // 0.7071068 is 1/sqrt(2), which mixes a channel into an output at -3 dB. Channels
                // from index 8 upward go to both sides at that level.
                Float half = 0.7071068F;
                for (; channel < channels; channel++) {
                    ValuePair gains;
                    switch (channel) {
                        case 0:
                            gains = new ValuePair(one, zero);
                            break;
                        case 1:
                            gains = new ValuePair(zero, one);
                            break;
                        case 2:
                            gains = new ValuePair(half, half);
                            break;
                        case 3:
                            // Input channel 3 contributes nothing to either output.
                            gains = new ValuePair(zero, zero);
                            break;
                        case 4:
                            gains = new ValuePair(half, zero);
                            break;
                        case 5:
                            gains = new ValuePair(zero, half);
                            break;
                        case 6:
                            gains = new ValuePair(half, zero);
                            break;
                        case 7:
                            gains = new ValuePair(zero, half);
                            break;
                        default:
                            gains = new ValuePair(half, half);
                            break;
                    }
                    float leftGain = ((Number) gains.first).floatValue();
                    float rightGain = ((Number) gains.second).floatValue();
                    int offset = channel * 2;
                    coefficients[offset] = leftGain;
                    coefficients[offset + 1] = rightGain;
                }
                matrix = new MixingMatrix(channels, 2, coefficients);
            } else {
                // Identity matrix: pass channels through unchanged
                float[] coefficients = new float[channels * channels];
                for (; channel < channels; channel++) {
                    // Only the diagonal is set. For 3 channels, indices 0, 4 and 8 hold 1.0 and
                    // the rest stay 0.
                    coefficients[channel * channels + channel] = 1.0F;
                }
                matrix = new MixingMatrix(channels, channels, coefficients);
            }
            try {
                ChannelMixer mixer = this.channelMixer;
                int inputChannels = matrix.inputChannelCount;
                mixer.matrices.put(inputChannels, matrix);
            } catch (Throwable e) {}
        }
    }

    public final void beginDisplayModeSwitch(int modeId, DisplayModeTarget target, long switchDurationMs, ModeSwitchCallback callback) {
        Context context = this.context;
        // Any earlier switch is cancelled first, so at most one display listener and one HDMI
        // receiver are registered from here at a time.
        cancelModeSwitch();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object dropsAudio;
        try {
            dropsAudio = context.getSharedPreferences("moonfin_native_video", 0).getBoolean("hdmi_audio_drops_on_mode_switch", false);
        } catch (Throwable e) {
            dropsAudio = new ResultFailure(e);
        }
        Boolean fallback = Boolean.FALSE;
        // A failed preference read counts as false, meaning audio is not expected to drop during
        // the switch.
        boolean audioDrops = (Boolean) (dropsAudio instanceof ResultFailure ? fallback : dropsAudio);
        DisplayModeManager manager = this.displayModeManager;
        boolean accepted = manager.accepts(modeId);
        ModeSwitch modeSwitch = null;
        if (accepted) {
            ModeSwitch current = (ModeSwitch) manager.current;
            if (current != null && current.modeId == modeId) {
                modeSwitch = current;
            }
            // If the current switch targets the same mode and is still waiting for audio, the new
            // switch inherits that wait. It starts with audio not yet restored.
            int carryOver = modeSwitch != null && modeSwitch.timing.waitForAudio ? 1 : 0;
            // The timeout window is the switch duration plus 1500 ms. For example, a 2000 ms
            // switch allows 3500 ms.
            SwitchTiming timing = new SwitchTiming(1500L + switchDurationMs, elapsedRealtime, switchDurationMs, audioDrops);
            if (carryOver != 0) {
                timing.waitForAudio = true;
                timing.audioRestored = false;
                timing.inherited = true;
            }
            // The sequence is incremented for each accepted switch, so every switch gets a
            // distinct id. The listener and receiver below are created with that id.
            modeSwitch = new ModeSwitch(modeId, manager.sequence += 1L, target, timing, callback);
            manager.current = modeSwitch;
        }
        // A mode the manager refuses registers nothing and sends no state notification.
        if (modeSwitch == null) {
            return;
        }
        long switchId = modeSwitch.id;
        DisplayChangeListener listener = new DisplayChangeListener(this, modeId, switchId);
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        if (displayManager != null) {
            displayManager.registerDisplayListener(listener, handler);
        }
        displayListener = listener;
        HdmiAudioReceiver receiver = new HdmiAudioReceiver(this, modeId, switchId);
        try {
            ReceiverHelper.register(context, receiver, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
            // The receiver is kept only if registration succeeded.
            hdmiAudioReceiver = receiver;
        } catch (Throwable e) {}
        scheduleModeSwitchTimeout(modeId, switchId);
        notifyStateChanged();
    }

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
        // A non-map argument or a missing "headers" entry keeps the previous headers. An empty map
        // clears them.
        if (headers != null) {
            ArrayList list = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                Object key = entry.getKey();
                Object headerValue = entry.getValue();
                ValuePair header;
                // Entries with a null key or null value are dropped. All other keys and values are
                // converted to strings.
                if (key != null && headerValue != null) {
                    String name = key.toString();
                    String text = headerValue.toString();
                    header = new ValuePair(name, text);
                } else {
                    header = null;
                }
                if (header != null) {
                    list.add(header);
                }
            }
            Map headerMap = requestHeaders = MapHelper.toMap(list);
            HttpSourceFactory factory = dataSourceFactory;
            // A data source factory that already exists gets the headers now. Otherwise they are
            // kept in requestHeaders.
            if (factory != null) {
                factory.setRequestHeaders(headerMap);
            }
        }
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        handleMethodCall(call, result);
    }

    public final void updateSubtitleRendering() {
        if (!disposed && mediaUrl != null) {
            if (customSubtitleView == null) {
                boolean liveStream = this.isLiveStream;
                boolean transcoded = this.isTranscoded;
                String kind = this.mediaKind;
                int size = externalSubtitles.size();
                long delay = subtitleDelayMs;
                // A zero delay falls back to the base delay when the renderer is chosen.
                if (SubtitleRendererSelector.select(liveStream, transcoded, kind, size, delay == 0L ? baseSubtitleDelayMs : delay, false, embeddedSubtitleIndex == null && externalSubtitleId != null) == SubtitleRendererType.CUSTOM_TREE && prepared) {
                    // Switching to the custom renderer needs a re-prepare. The current position
                    // and play-when-ready state are carried over.
                    reprepare(player.getCurrentPosition(), player.getPlayWhenReady());
                    return;
                }
            } else {
                SubtitleState state = this.subtitleState;
                if (state == null) {
                    state = new SubtitleState();
                    this.subtitleState = state;
                }
                // Until custom subtitles are active or have failed, each call restarts a 300 ms
                // debounce instead of building them at once.
                if (!state.active && !state.failed) {
                    DelayedTask task = this.pendingSubtitleTask;
                    if (task != null) {
                        handler.removeCallbacks(task);
                    }
                    SubtitleState currentState = this.subtitleState;
                    if (currentState != null) {
                        DelayedTask newTask = this.pendingSubtitleTask = new DelayedTask(22, this, currentState);
                        handler.postDelayed(newTask, 300L);
                        return;
                    }
                } else if (this.pendingSubtitleTask == null) {
                    refreshSubtitles();
                }
            }
        }
    }

    public final void setSkipSilence(Object value) {
        boolean enabled;
        // Anything other than a Boolean, or a map with a Boolean "enabled", turns skip silence
        // off.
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
        // Track parameters are reapplied because the offload mode depends on skip silence.
        applyTrackSelectionParameters();
        notifyStateChanged();
    }

    public final boolean selectTrack(int trackType, TrackRef track) {
        // Type 3 selection is refused while a custom subtitle state exists.
        if (trackType == 3 && subtitleState != null) {
            return false;
        }
        try {
            // The override selects exactly one track index within the group and replaces all other
            // overrides of the same type.
            SelectionOverride override = new SelectionOverride(track.group, ListHelper.singleton(track.trackIndex));
            int clearSecondary;
            if (trackType == 3) {
                TrackSelectorImpl selector = trackSelector;
                if (selector == null) {
                    Checks.throwUninitialized("trackSelector");
                    throw null;
                }
                if (!selector.isSecondarySelection(track.group, track.trackIndex)) {
                    clearSecondary = 1;
                } else {
                    clearSecondary = 0;
                }
            } else {
                clearSecondary = 0;
            }
            TrackSelectorImpl selector = trackSelector;
            if (selector == null) {
                Checks.throwUninitialized("trackSelector");
                throw null;
            }
            TrackParams params = selector.getParameters();
            TrackParamsBuilder builder = new TrackParamsBuilder(params);
            // Type 1 stays disabled while the display mode manager reports audio suppressed, even
            // when a track is being selected.
            builder.setTrackTypeDisabled(trackType, trackType == 1 && displayModeManager.isAudioSuppressed());
            builder.clearOverridesOfType(trackType);
            builder.overrides.put(override.group, override);
            TrackParams newParams = new TrackParams(builder);
            selector.parametersHolder.set(newParams);
            // Choosing a type 3 track that is not the secondary selection empties the secondary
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
            updateTrackInfo();
            notifyStateChanged();
            return true;
        } catch (Throwable e) {
            updateTrackInfo();
            notifyStateChanged();
            return false;
        }
    }

    public final boolean isModeSwitchActive() {
        ModeSwitchRequest request = modeSwitchRequest;
        // The request must still be accepted by the manager and must belong to this exact player
        // instance, compared by reference.
        return request != null && displayModeManager.accepts(request.modeId) && player == request.player;
    }

    public final void setSubtitleDelay(Object value) {
        long requested = toLong(value);
        Set values = SubtitleRendererSelector.VALUES;
        // The delay is limited to ±5000 ms, so a request of 7000 is stored as 5000. Repeating the
        // current value does nothing.
        long clamped = Ranges.clampLong(requested, -5000L, 5000L);
        if (subtitleDelayMs == clamped) {
            return;
        }
        subtitleDelayMs = clamped;
        ValuePair[] pairs = new ValuePair[1];
        Long boxed = clamped;
        pairs[0] = new ValuePair("subtitleDelayMs", boxed);
        // The event carries the clamped value, not the requested one.
        sendEvent(pairs);
        applySubtitleDelay();
        updateSubtitleRendering();
        syncSubtitles();
        notifyStateChanged();
    }

    public final void applyTrackSelectionParameters() {
        boolean audioOnly = Checks.areEqual(mediaKind, "audio");
        boolean embedded = this.hasEmbeddedSubtitles;
        boolean customActive = false;
        int hasSubtitles;
        if (!embedded) {
            String url = this.subtitleUrl;
            if ((url == null || StringHelper.isBlank(url)) && externalSubtitles.isEmpty()) {
                hasSubtitles = 0;
            } else {
                hasSubtitles = 1;
            }
        } else {
            hasSubtitles = 1;
        }
        boolean disableText;
        // Text selection is disabled only for non-audio media that has no embedded, URL or
        // external subtitle source. Text must not be requested or pinned, and output info must be
        // absent or report support.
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
        // Audio offload is requested only for audio-only media, and only when offload is not
        // blocked and skip silence is off.
        int offloadMode = audioOnly && !offloadBlocked && !skipSilenceEnabled ? 1 : 0;
        TrackSelectorImpl selector = trackSelector;
        if (selector == null) {
            Checks.throwUninitialized("trackSelector");
            throw null;
        }
        TrackParams params = selector.parametersHolder.get();
        TrackParamsBuilder builder = new TrackParamsBuilder(params);
        AudioOffloadPrefs defaults = AudioOffloadPrefs.DEFAULT;
        AudioOffloadPrefsBuilder offloadBuilder = new AudioOffloadPrefsBuilder();
        offloadBuilder.gaplessSupportRequired = defaults.gaplessSupportRequired;
        offloadBuilder.offloadMode = offloadMode;
        // Offload also has to support speed changes.
        offloadBuilder.speedChangeSupportRequired = true;
        builder.audioOffloadPreferences = new AudioOffloadPrefs(offloadBuilder);
        builder.allowInvalidateSelections = true;
        String audioLanguage = this.preferredAudioLanguage;
        if (audioLanguage == null) {
            // An empty array clears any earlier language preference instead of keeping it.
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
        // The text track type stays enabled only when custom subtitles are in use and their state
        // is not active. In every other case it is disabled.
        if (useCustomSubtitles) {
            SubtitleState state = this.subtitleState;
            if (state == null || !state.active) {
                textDisabled = false;
            } else {
                textDisabled = true;
            }
        } else {
            textDisabled = true;
        }
        builder.setTrackTypeDisabled(3, textDisabled);
        TrackSelectorImpl currentSelector = trackSelector;
        if (currentSelector == null) {
            Checks.throwUninitialized("trackSelector");
            throw null;
        }
        SubtitleState state = this.subtitleState;
        if (state != null && state.active) {
            customActive = true;
        }
        // Message 10 is sent to the player's internal handler only when the flag actually changes.
        if (currentSelector.customSubtitlesActive != customActive) {
            currentSelector.customSubtitlesActive = customActive;
            PlayerInternal internal = currentSelector.playerInternal;
            if (internal != null) {
                internal.handler.sendEmptyMessage(10);
            }
        }
        TrackSelectorImpl finalSelector = trackSelector;
        if (finalSelector == null) {
            Checks.throwUninitialized("trackSelector");
            throw null;
        }
        finalSelector.setParameters(builder);
    }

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
        Iterator iterator = RenderMode.ENTRIES.iterator();
        while (iterator.hasNext()) {
            Object next;
            Object candidate = next = iterator.next();
            if (((RenderMode) next).key.equals(key)) {
                found = candidate;
                break;
            }
        }
        RenderMode mode = (RenderMode) found;
        // A missing or unknown key selects NATIVE.
        if (mode == null) {
            mode = RenderMode.NATIVE;
        }
        if (renderMode == mode) {
            return;
        }
        renderMode = mode;
        applyRenderMode();
    }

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
        if (scaleMode == ScaleMode.STRETCH) {
            applyCenteredLayout(this, videoParams, overlayParams, -1, -1);
            return;
        }
        View view = container;
        int width = view.getWidth();
        int height = view.getHeight();
        float rawWidth = videoWidth;
        float pixelRatio = this.pixelAspectRatio;
        // Stored width is multiplied by the pixel aspect ratio to get the display width. For
        // example, 720 stored pixels at ratio 1.333 give 960.
        float displayWidth = rawWidth * pixelRatio;
        float displayHeight = videoHeight;
        // A container or video size of zero, or a non-positive pixel ratio, skips all sizing and
        // falls through to a full-container layout.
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
                        // Zoom covers the container with the crop and lets the frame overflow.
                        // With the same numbers the fitted size is 2592x1080 and scale is 1.35.
                        // The frame becomes 2592x1458 at left -336 and top -189, so the layout
                        // offsets can be negative.
                        int zoom = scaleMode == ScaleMode.ZOOM_TO_FILL ? 1 : 0;
                        LayoutSpec spec;
                        if (width > 0 && height > 0 && !(displayWidth <= 0.0F) && !(displayHeight <= 0.0F) && !(scaledCropWidth <= 0.0F) && !(scaledCropHeight <= 0.0F)) {
                            float containerWidth = width;
                            float containerHeight = height;
                            float containerRatio = containerWidth / containerHeight;
                            float cropRatio = scaledCropWidth / scaledCropHeight;
                            ValuePair fitted;
                            if (zoom != 0) {
                                if (containerRatio > cropRatio) {
                                    Float fitWidth = containerWidth;
                                    Float fitHeight = containerWidth / cropRatio;
                                    fitted = new ValuePair(fitWidth, fitHeight);
                                } else {
                                    Float fitWidth = cropRatio * containerHeight;
                                    Float fitHeight = containerHeight;
                                    fitted = new ValuePair(fitWidth, fitHeight);
                                }
                            } else if (containerRatio > cropRatio) {
                                Float fitWidth = cropRatio * containerHeight;
                                Float fitHeight = containerHeight;
                                fitted = new ValuePair(fitWidth, fitHeight);
                            } else {
                                Float fitWidth = containerWidth;
                                Float fitHeight = containerWidth / cropRatio;
                                fitted = new ValuePair(fitWidth, fitHeight);
                            }
                            float fittedWidth = ((Number) fitted.first).floatValue();
                            float fittedHeight = ((Number) fitted.second).floatValue();
                            // Width and height share one scale factor because the fitted box keeps
                            // the crop's ratio. The whole frame is scaled by it, not just the
                            // crop.
                            float scale = fittedWidth / scaledCropWidth;
                            int roundedWidth = MathUtil.roundToInt(displayWidth * scale);
                            int layoutWidth = roundedWidth < 1 ? 1 : roundedWidth;
                            int roundedHeight = MathUtil.roundToInt(displayHeight * scale);
                            int layoutHeight = roundedHeight < 1 ? 1 : roundedHeight;
                            float offsetY = (containerHeight - fittedHeight) / 2.0F;
                            // The offsets shift the full frame so the crop's top-left corner lands
                            // on the fitted box's top-left corner inside the container.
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
                        // 8388659 is Gravity.TOP | Gravity.START, so left and top act as offsets
                        // from the container's top-left corner rather than from its centre.
                        applyLayout(video, videoParams, specWidth, specHeight, 8388659, specLeft, specTop);
                        // The overlay copies the video's exact rectangle only when it is attached
                        // to the video. Otherwise it fills the container, centred (17 is
                        // Gravity.CENTER).
                        boolean overlayAttached = isOverlayAttachedToVideo();
                        OverlayView overlay = overlayView;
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
            ValuePair size;
            // Ordinal 0 letterboxes. Container 1920x1080 with video ratio 1.333 gives 1440x1080.
            // Ordinal 1 fills the container instead and gives 1920x1440 for the same input.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Branches.noWhenBranchMatched();
                        return;
                    }
                    size = new ValuePair(matchParent, matchParent);
                } else if (containerRatio > videoRatio) {
                    int fittedHeight = MathUtil.roundToInt(containerWidth / videoRatio);
                    Integer boxedWidth = width;
                    Integer boxedHeight = fittedHeight;
                    size = new ValuePair(boxedWidth, boxedHeight);
                } else {
                    Integer boxedWidth = MathUtil.roundToInt(containerHeight * videoRatio);
                    Integer boxedHeight = height;
                    size = new ValuePair(boxedWidth, boxedHeight);
                }
            } else if (containerRatio > videoRatio) {
                Integer boxedWidth = MathUtil.roundToInt(containerHeight * videoRatio);
                Integer boxedHeight = height;
                size = new ValuePair(boxedWidth, boxedHeight);
            } else {
                int fittedHeight = MathUtil.roundToInt(containerWidth / videoRatio);
                Integer boxedWidth = width;
                Integer boxedHeight = fittedHeight;
                size = new ValuePair(boxedWidth, boxedHeight);
            }
            int sizeWidth = ((Number) size.first).intValue();
            // Sizes are clamped to at least 1 pixel so rounding a tiny dimension never yields a
            // zero-sized view.
            int layoutWidth = sizeWidth < 1 ? 1 : sizeWidth;
            int sizeHeight = ((Number) size.second).intValue();
            applyCenteredLayout(this, videoParams, overlayParams, layoutWidth, sizeHeight < 1 ? 1 : sizeHeight);
            return;
        }
        applyCenteredLayout(this, videoParams, overlayParams, -1, -1);
    }

    public final boolean isScaledPlayback() {
        String setting = this.scaleSetting;
        // Only these two exact lowercase settings count as scaled playback.
        return Checks.areEqual(setting, "scaleondevice") || Checks.areEqual(setting, "scaleontv");
    }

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
        // The level is limited to 0–10 and the gain is 200 per step, so level 5 gives 1000.
        int clamped = Ranges.clampInt(level, 0, 10);
        if (volumeBoostLevel == clamped) {
            return;
        }
        volumeBoostLevel = clamped;
        volumeBooster.setTargetGain(clamped * 200);
        onVolumeBoostChanged();
        notifyStateChanged();
    }

    public final boolean isActive() {
        return !disposed && !detached;
    }
}
