package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class VideoPlayerView implements PlatformView, MethodChannel.MethodCallHandler {
    public Integer preferredDisplayModeId;
    public boolean firstFrameRendered;
    public boolean overlayPending;
    public long sessionStartMs;
    public Runnable pendingRunnable;
    public Long pendingSeekMs;
    public Integer secondarySubtitleTrackId;
    public String secondarySubtitleUrl;
    public AudioController audioController;
    public String secondarySubtitleCodec;
    public BufferConfig bufferConfig;
    public long secondarySubtitleDelayMs;
    public SourceFactory sourceFactory;
    public SessionConnector sessionConnector;
    public boolean surfaceReady;
    public TrackSelectionController trackSelector;
    public BandwidthTracker bandwidthTracker;
    public String sourceFormat;
    public long subtitleDelayMs;
    public RendererSetup rendererSetup;
    public SecondarySubtitle secondarySubtitle;
    public ExternalSubtitleRenderer externalRenderer;
    public volatile boolean releasing;
    public volatile SubtitleLoadState subtitleLoadState;
    public long audioDelayMs;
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
    public ArrayList lastAudioTrackMapping;
    public String sourceUrl;
    public boolean isLive;
    public Map arguments;
    public long resumePositionMs;
    public long lastUserActionRealtime;
    public final Context context;
    public final String viewId;
    public final Handler handler;
    public final boolean isTextureMode;
    public View contentView;
    public final SurfaceContainer surfaceContainer;
    public final View overlayView;
    public final PlaybackListener playbackListener;
    public final PlayerSettings settings;
    public final MediaCache mediaCache;
    public final RenderSurface renderSurface;
    public volatile TextRendererBridge textRenderer;
    public boolean initialized;
    public String lastSourceKey;
    public Set selectedLanguages;
    public boolean autoRetry;
    public final PlaybackGuard playbackGuard;
    public final UiStateHolder uiStateHolder;
    public final DeadlineTracker deadlineTracker;
    public final LiveMonitor liveMonitor;
    public Map requestHeaders;
    public SubtitleRendererMode requestedRendererMode;
    public SubtitleRendererMode rendererMode;
    public ScaleMode scaleMode;
    public float playbackSpeed;
    public String sourceMimeHint;
    public List secondaryCues;
    public boolean pictureInPicture;
    public final ArrayList externalSubtitles;
    public PlayerEngine player;
    public final SecondarySubtitleOverlay secondarySubtitleOverlay;

    // Reopens the last source at the saved position, paused, after playback was stopped.
    public final void reloadIfStopped() {
        // Only acts after playback was stopped; otherwise this is a no-op.
        if (stopped) {
            // Teardown happens before the null check, so with no saved arguments the player is
            // torn down and nothing is reopened.
            teardown();
            Map args = this.arguments;
            if (args != null) {
                // Copied so the stored arguments map is not modified; only the start position and
                // autoPlay are replaced, and the reopened media starts paused.
                Map map = new LinkedHashMap<>(args);
                map.put("startPositionMs", resumePositionMs);
                map.put("autoPlay", Boolean.FALSE);
                openMedia(map);
                return;
            }
        }
    }

    /**
     * Starts from the selector's current parameters so only the limit flag changes and every other
     * selection setting is kept.
     */
    public final void clearTrackLimit() {
        TrackSelectionController controller = trackSelector;
        TrackParameters parameters = controller.selector.getParameters();
        TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
        builder.limitEnabled = false;
        controller.applyParameters(builder);
    }

    public final void resumeLiveEdge() {
        // A blocked guard wins over everything else: the block is re-applied and playback is not
        // touched.
        if (((BlockState) playbackGuard.blockState).isBlocked()) {
            setBlocked(true);
            return;
        }
        if (stopped) {
            return;
        }
        liveMonitor.reset();
        // A null window counts as not dynamic, so the source is reopened at the current position.
        TimelineWindow window = getCurrentWindow();
        boolean seekedToEdge = false;
        if (window != null && window.isDynamic) {
            seekedToEdge = true;
        }
        PlayerEngine player = this.player;
        // A dynamic window is seeked to its default position in place; any other window goes
        // through reloadAt at the current position instead.
        if (seekedToEdge) {
            player.seekToDefaultPosition();
            this.player.prepare();
        } else {
            reloadAt(player.getCurrentPositionMs(), true);
        }
        // Both paths end playing, whatever the play state was before.
        this.player.setPlayWhenReady(true);
        Log.w("MoonfinLive", "resumeLiveEdge seekedToEdge=" + seekedToEdge);
        KeyValue[] entries = new KeyValue[2];
        entries[0] = new KeyValue("event", "liveEdgeResumed");
        Boolean seekedValue = seekedToEdge;
        entries[1] = new KeyValue("seekedToEdge", seekedValue);
        // The event carries the live diagnostics as well, and building them also writes a log
        // line.
        EventBridge.sendEvent(Maps.plus(Maps.of(entries), buildLiveDiagnostics()));
    }

    // True for ten seconds after the last recorded user action.
    public final boolean hadRecentUserAction() {
        // Zero means no action has been recorded. elapsedRealtime is monotonic, so wall-clock
        // changes do not shorten or stretch the ten-second window.
        return lastUserActionRealtime != 0L && SystemClock.elapsedRealtime() - lastUserActionRealtime < 10000L;
    }

    public final void startSecondarySubtitleLoad() {
        SubtitleLoadState state = this.subtitleLoadState;
        // Loads only when a state exists, loading is not suspended, playback is not stopped, no
        // external renderer is in use and no load has started for this state.
        if (state != null && !subtitleLoadSuspended && !stopped && externalRenderer == null && !state.loadStarted) {
            // Runs once per load state: text rendering is switched on and track type 3 is disabled
            // in the selector parameters.
            if (!state.textTrackRequested) {
                state.textTrackRequested = true;
                TrackSelectionController controller = trackSelector;
                // The flag keeps the message from being sent more than once for the same
                // controller.
                if (!controller.textRenderingActivated) {
                    controller.textRenderingActivated = true;
                    PlayerCore core = controller.core;
                    if (core != null) {
                        core.messageHandler.sendEmptyMessage(10);
                    }
                }
                TrackSelectionController currentController = trackSelector;
                TrackParameters parameters = currentController.currentParameters();
                TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
                builder.setTrackTypeDisabled(3, true);
                TrackParameters updated = new TrackParameters(builder);
                currentController.selector.setParameters(updated);
            }
            // textTrackRequested is always true by here, so the load waits until the player no
            // longer reports type 3 as selected. loadStarted stays false in that case, so a later
            // call can try again.
            if (!state.textTrackRequested || !this.player.getCurrentTracks().isTypeSelected(3)) {
                PlayerEngine player = this.player;
                SecondarySubtitle subtitle = secondarySubtitle;
                if (subtitle != null) {
                    // The cue list and both offsets are read here, on the calling thread, before
                    // the task is posted.
                    List cues = secondaryCues;
                    // Milliseconds to microseconds, e.g. 250 ms becomes 250000 µs.
                    long delayUs = subtitleDelayMs * 1000L;
                    long offsetUs = secondarySubtitleOffsetUs();
                    // Set before posting so repeated calls cannot queue a second load for the same
                    // state.
                    state.loadStarted = true;
                    // The load runs on the player's playback thread.
                    if (!new Handler(player.internalPlayer.playbackLooper).post(
                            new SecondarySubtitleLoadTask(this, state, subtitle, delayUs, offsetUs, cues, player))) {
                        // post returns false when the looper is no longer accepting messages, and
                        // the load then counts as failed.
                        onSecondarySubtitleLoadFailed();
                    }
                }
            }
        }
    }

    /**
     * Reports a mismatch only when a preferred mode is set and a default display is found whose
     * current mode id differs. A missing activity, window manager or display gives false.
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

    public final void hideOverlayIfReady() {
        // While the guard is blocked or the UI state is busy, the overlay stays up and is marked
        // pending so a later call can hide it.
        if (!((BlockState) playbackGuard.blockState).isBlocked()
                && !((UiState) ((AtomicReference) uiStateHolder.state).get()).busy) {
            // Hiding is done once. A repeat call returns here without touching overlayPending.
            if (overlayHidden) {
                return;
            }
            overlayHidden = true;
            overlayPending = false;
            overlayView.setVisibility(View.GONE);
            return;
        }
        overlayPending = true;
    }

    public final void sendStateEvent() {
        if (isDisposed()) {
            return;
        }
        // Only the player registered as current sends state, so other instances stay silent.
        if (EventBridge.currentPlayer == this) {
            Map state = buildState();
            Map event;
            // An empty state still produces an event with just the "event" key.
            if (state.isEmpty()) {
                event = Collections.singletonMap("event", "state");
            } else {
                AbstractMap copy = new LinkedHashMap<>(state);
                // Put last, so it replaces any "event" value that came from buildState.
                copy.put("event", "state");
                event = copy;
            }
            EventBridge.sendEvent(event);
        }
    }

    /**
     * At most one check is pending: the previous runnable is always cancelled, and nothing is
     * scheduled when there is no deadline.
     */
    public final void scheduleNextCheck(int action) {
        Runnable runnable = pendingRunnable;
        Handler handler = this.handler;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        pendingRunnable = null;
        Long deadline = deadlineTracker.nextDeadlineRealtime();
        if (deadline != null) {
            long deadlineMs = deadline;
            ScheduledTask task = new ScheduledTask(this, action, 0);
            pendingRunnable = task;
            // The deadline is compared against elapsedRealtime, so it must come from that clock. A
            // deadline already passed runs at once, e.g. 1000 ms ago gives a delay of 0.
            long delay = deadlineMs - SystemClock.elapsedRealtime();
            handler.postDelayed(task, delay < 0L ? 0L : delay);
        }
    }

    public final void sendSubtitleSelectionEvent(int trackId, String how, boolean selected) {
        KeyValue[] entries = new KeyValue[6];
        entries[0] = new KeyValue("event", "subtitleSelection");
        Integer trackIdValue = trackId;
        entries[1] = new KeyValue("trackId", trackIdValue);
        entries[2] = new KeyValue("how", how);
        Boolean selectedValue = selected;
        entries[3] = new KeyValue("selected", selectedValue);
        Integer externalCount = externalSubtitles.size();
        entries[4] = new KeyValue("externalCount", externalCount);
        Integer textTrackCount = getTracks(3).size();
        entries[5] = new KeyValue("textTrackCount", textTrackCount);
        EventBridge.sendEvent(Maps.of(entries));
    }

    // Combined subtitle and secondary subtitle delay, in microseconds.
    public final long secondarySubtitleOffsetUs() {
        // Example: 200 ms plus -50 ms gives 150 ms, returned as 150000 µs.
        return (subtitleDelayMs + secondarySubtitleDelayMs) * 1000L;
    }

    public final void sendSyncDelaysEvent() {
        KeyValue[] entries = new KeyValue[3];
        long audioDelay = this.audioDelayMs;
        long subtitleDelay = subtitleDelayMs;
        entries[0] = new KeyValue("event", "syncDelays");
        Long audioDelayValue = audioDelay;
        entries[1] = new KeyValue("audioDelayMs", audioDelayValue);
        Long subtitleDelayValue = subtitleDelay;
        entries[2] = new KeyValue("subtitleDelayMs", subtitleDelayValue);
        EventBridge.sendEvent(Maps.of(entries));
    }

    // index is 1-based.
    public final boolean selectClosedCaptionTrack(int index) {
        ArrayList tracks = getClosedCaptionTracks();
        // An out-of-range index or an unsupported track returns false without changing the
        // selection.
        if (index > 0 && index <= tracks.size()) {
            TrackOption option = (TrackOption) tracks.get(index - 1);
            if (option.supported) {
                return selectTrackOption(3, option);
            }
        }
        return false;
    }

    public final void sendTracksChangedEvent() {
        KeyValue eventEntry = new KeyValue("event", "tracksChanged");
        Integer videoCount = trackCount(2);
        KeyValue videoEntry = new KeyValue("videoTrackCount", videoCount);
        Integer audioCount = trackCount(1);
        KeyValue audioEntry = new KeyValue("audioTrackCount", audioCount);
        Integer textCount = trackCount(3);
        KeyValue textEntry = new KeyValue("textTrackCount", textCount);
        ArrayList captionTracks = getClosedCaptionTracks();
        ArrayList captionList = new ArrayList<>(captionTracks.size());
        int captionCount = captionTracks.size();
        for (int i = 0; i < captionCount; i++) {
            // Caption ids are 1-based positions in the closed-caption list.
            int id = i + 1;
            TrackOption option = (TrackOption) captionTracks.get(i);
            TrackGroupInfo group = option.group;
            int trackIndex = option.index;
            MediaFormat format = group.formats[trackIndex];
            Integer idValue = id;
            KeyValue idEntry = new KeyValue("id", idValue);
            int channel = format.accessibilityChannel;
            // CEA-708 tracks are labelled "Service N", others "CCN". N is the accessibility
            // channel, or the id when the channel is -1. For example, the second non-708 track
            // with no channel gives "CC2".
            String label = Objects.equals(format.sampleMimeType, "application/cea-708")
                    ? channel != -1 ? "Service " + channel : "Service " + id
                    : channel != -1 ? "CC" + channel : "CC" + id;
            KeyValue labelEntry = new KeyValue("label", label);
            String language = "";
            if (format.language != null) {
                language = format.language;
            }
            captionList.add(Maps.of(idEntry, labelEntry, new KeyValue("language", language)));
        }
        KeyValue[] entries = new KeyValue[7];
        KeyValue captionEntry = new KeyValue("closedCaptionTracks", captionList);
        // Both renderer modes must be non-null here.
        String mode = this.rendererMode.label;
        KeyValue modeEntry = new KeyValue("subtitleRendererMode", mode);
        String requestedMode = requestedRendererMode.label;
        KeyValue requestedModeEntry = new KeyValue("subtitleRendererModeRequested", requestedMode);
        entries[0] = eventEntry;
        entries[1] = videoEntry;
        entries[2] = audioEntry;
        entries[3] = textEntry;
        entries[4] = captionEntry;
        entries[5] = modeEntry;
        entries[6] = requestedModeEntry;
        EventBridge.sendEvent(Maps.of(entries));
        TrackSelectionController controller = trackSelector;
        MappedTracks mapped = controller.selector.mappedTrackInfo;
        // Maps each audio track group to the name of the renderer it is assigned to.
        Map rendererNames;
        if (mapped == null) {
            rendererNames = Collections.emptyMap();
        } else {
            rendererNames = new LinkedHashMap<>();
            int rendererCount = mapped.rendererCount;
            for (int renderer = 0; renderer < rendererCount; renderer++) {
                if (mapped.rendererTypes[renderer] == 1) {
                    String name;
                    // verifyApplicationThread may throw off the application thread; any failure
                    // falls back to "renderer N" so the mapping is still built.
                    try {
                        PlayerEngine player = this.player;
                        player.verifyApplicationThread();
                        name = player.renderers[renderer].getName();
                    } catch (Throwable e) {
                        name = "renderer " + renderer;
                    }
                    TrackGroupList groups = mapped.trackGroups[renderer];
                    int groupCount = groups.length;
                    for (int g = 0; g < groupCount; g++) {
                        // A group listed under more than one renderer keeps the last renderer's
                        // name.
                        rendererNames.put(groups.get(g), name);
                    }
                }
            }
        }
        ArrayList audioTracks = new ArrayList<>();
        ArrayList audioGroups = getTrackGroups(1);
        int groupCount = audioGroups.size();
        // Positions are 1-based and keep counting across groups, e.g. groups of 2 and 3 tracks
        // give positions 1 to 5.
        int position = 1;
        for (int g = 0; g < groupCount; g++) {
            TrackGroupSelection selection = (TrackGroupSelection) audioGroups.get(g);
            String renderer = (String) rendererNames.get(selection.group);
            // Groups that no renderer claims, including every group when no mapping exists yet,
            // are reported as "unmapped".
            if (renderer == null) {
                renderer = "unmapped";
            }
            int trackCount = selection.length;
            for (int t = 0; t < trackCount; t++) {
                MediaFormat format = selection.getFormat(t);
                Integer positionValue = position;
                KeyValue positionEntry = new KeyValue("position", positionValue);
                String groupId = selection.group.id;
                KeyValue groupEntry = new KeyValue("groupId", groupId);
                String codec = format.sampleMimeType;
                if (codec == null) {
                    codec = "";
                }
                KeyValue codecEntry = new KeyValue("codec", codec);
                Integer channels = format.channelCount;
                KeyValue channelsEntry = new KeyValue("channels", channels);
                String language = format.language;
                if (language == null) {
                    language = "";
                }
                KeyValue[] trackEntries = new KeyValue[8];
                trackEntries[0] = positionEntry;
                KeyValue languageEntry = new KeyValue("language", language);
                KeyValue rendererEntry = new KeyValue("renderer", renderer);
                Boolean selected = selection.trackSelected[t];
                KeyValue selectedEntry = new KeyValue("selected", selected);
                Boolean supported = selection.isTrackSupported(t);
                KeyValue supportedEntry = new KeyValue("supported", supported);
                trackEntries[1] = groupEntry;
                trackEntries[2] = codecEntry;
                trackEntries[3] = channelsEntry;
                trackEntries[4] = languageEntry;
                trackEntries[5] = rendererEntry;
                trackEntries[6] = selectedEntry;
                trackEntries[7] = supportedEntry;
                audioTracks.add(Maps.of(trackEntries));
                position++;
            }
        }
        // Sent only when the list is non-empty and differs from the last one sent. An empty list
        // neither sends nor clears the remembered mapping.
        if (!audioTracks.isEmpty() && !audioTracks.equals(lastAudioTrackMapping)) {
            lastAudioTrackMapping = audioTracks;
            KeyValue mappingEvent = new KeyValue("event", "audioTrackMapping");
            // True when the audio groups are spread over more than one distinct renderer name.
            boolean split = new HashSet<>(rendererNames.values()).size() > 1;
            KeyValue[] mappingEntries = new KeyValue[3];
            mappingEntries[0] = mappingEvent;
            Boolean splitValue = split;
            mappingEntries[1] = new KeyValue("splitAcrossRenderers", splitValue);
            mappingEntries[2] = new KeyValue("tracks", audioTracks);
            EventBridge.sendEvent(Maps.of(mappingEntries));
        }
    }

    public final void setSecondarySubtitle(Map map, boolean force) {
        Object urlValue;
        String url;
        // A missing, null or blank url becomes null. The codec below is not checked for blanks.
        if (map == null || (urlValue = map.get("url")) == null || (url = urlValue.toString()) == null
                || StringChecks.isBlank(url)) {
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
            // Only a Number above zero is kept, truncated by intValue, e.g. 3.7 becomes 3, while 0
            // and -2 become null.
            int id = number.intValue();
            trackId = id;
            if (id <= 0) {
                trackId = null;
            }
        } else {
            trackId = null;
        }
        // With force off and all three values unchanged, nothing happens.
        if (force || !Objects.equals(trackId, secondarySubtitleTrackId) || !Objects.equals(url, secondarySubtitleUrl)
                || !Objects.equals(codec, secondarySubtitleCodec)) {
            secondarySubtitleUrl = url;
            secondarySubtitleCodec = codec;
            secondarySubtitleTrackId = trackId;
            putStateValues(new KeyValue("secondarySubtitleUrl", url), new KeyValue("secondarySubtitleCodec", codec),
                    new KeyValue("secondarySubtitleTrackId", trackId));
            TrackSelectionController controller = trackSelector;
            controller.setSecondaryTextSelection(null);
            SecondarySubtitleOverlay overlay = secondarySubtitleOverlay;
            overlay.setEnabled(trackId != null || url != null, false);
            // Evaluated after the new values are stored.
            boolean reload = requiresReload();
            // With force on, state, selection and overlay are updated, but nothing is reloaded or
            // loaded.
            if (!force) {
                if (reload) {
                    // A reload keeps both the current position and the play state.
                    reloadAt(player.getCurrentPositionMs(), player.getPlayWhenReady());
                    return;
                }
                // Reset comes first, so clearing both track id and url leaves the secondary
                // subtitle reset and unloaded.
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
            TrackOption option = (TrackOption) tracks.get(index - 1);
            if (option.supported) {
                return selectTrackOption(type, option);
            }
        }
        return false;
    }

    public final void sendVolumeBoostEvent() {
        KeyValue[] entries = new KeyValue[2];
        entries[0] = new KeyValue("event", "volumeBoost");
        Integer level = volumeBoostLevel;
        entries[1] = new KeyValue("level", level);
        EventBridge.sendEvent(Maps.of(entries));
    }

    public final void setSecondarySubtitleDelay(long delayMs) {
        // Clamped to ±5000 ms, e.g. 7000 becomes 5000 and -8000 becomes -5000.
        long clamped = Math.max(-5000L, Math.min(5000L, delayMs));
        boolean changed = secondarySubtitleDelayMs != clamped;
        secondarySubtitleDelayMs = clamped;
        KeyValue[] entries = new KeyValue[1];
        Long clampedValue = clamped;
        entries[0] = new KeyValue("secondarySubtitleDelayMs", clampedValue);
        // The state value is written even when the delay did not change.
        putStateValues(entries);
        // Reloads only on a real change, and only when a secondary subtitle is configured.
        if (changed && (secondarySubtitleTrackId != null || secondarySubtitleUrl != null)) {
            SecondarySubtitleOverlay overlay = secondarySubtitleOverlay;
            List empty = Collections.emptyList();
            // Old cues carry the previous offset, so they are dropped before reloading. The
            // overlay refreshes only when it had visible cues.
            overlay.cues = empty;
            if (overlay.visibleCues != null) {
                overlay.visibleCues = empty;
                overlay.refresh();
            }
            loadSecondarySubtitle();
            return;
        }
    }

    public final Map buildLiveDiagnostics() {
        TimelineWindow window = getCurrentWindow();
        String format = sourceFormat;
        // A null format is passed as an empty string. A null result is reported as "unknown".
        String mimeType = guessMimeType(format == null ? "" : format, sourceUrl, sourceMimeHint);
        Boolean live = isLive;
        KeyValue liveEntry = new KeyValue("isLive", live);
        Boolean windowLive = window != null ? window.isLive() : false;
        KeyValue windowLiveEntry = new KeyValue("windowIsLive", windowLive);
        Boolean windowDynamic = window != null ? window.isDynamic : false;
        KeyValue windowDynamicEntry = new KeyValue("windowIsDynamic", windowDynamic);
        String mimeTypeLabel = mimeType == null ? "unknown" : mimeType;
        KeyValue[] entries = new KeyValue[10];
        entries[0] = liveEntry;
        entries[1] = windowLiveEntry;
        entries[2] = windowDynamicEntry;
        entries[3] = new KeyValue("sourceMimeType", mimeTypeLabel);
        Long duration = player.getDuration();
        entries[4] = new KeyValue("durationMs", duration);
        Long positionMs = player.getCurrentPositionMs();
        entries[5] = new KeyValue("positionMs", positionMs);
        Long bufferedMs = player.getBufferedPositionMs();
        entries[6] = new KeyValue("bufferedPositionMs", bufferedMs);
        Long liveOffsetMs = player.getLiveOffsetMs();
        entries[7] = new KeyValue("liveOffsetMs", liveOffsetMs);
        Boolean loading = player.isLoading();
        entries[8] = new KeyValue("isLoading", loading);
        Boolean playWhenReady = player.getPlayWhenReady();
        entries[9] = new KeyValue("playWhenReady", playWhenReady);
        Map map = Maps.of(entries);
        // The log line holds the same values as the returned map, as key=value pairs separated by
        // single spaces.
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
}
