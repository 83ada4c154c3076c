package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class VideoPlayerView implements PlatformView, MethodChannel.MethodCallHandler {
    public fv4 frameRateHint;
    public BufferingTracker bufferingTracker;
    public fj5 scheduledSwitch;
    public long lastEventTimeMs;
    public boolean seekPending;
    public Float aspectFactor;
    public Float frameRate;
    public long lastProgressTimeMs;
    public boolean isSurfaceAttached;
    public Float maximumFrameRate;
    public boolean audioOverrideActive;
    public Float movePosition;
    public Boolean seamlessSwitchPreferred;
    public Integer secondarySubtitleTrackId;
    public ek bootDataSourceFactory;
    public String secondarySubtitleUrl;
    public String secondarySubtitleCodec;
    public DelayedTask retryTask;
    public boolean isPlaybackStarted;
    public b61 trackSelector;
    public ProgressTask progressTask;
    public boolean skipSilenceEnabled;
    public long subtitleDelayMs;
    public fw1 bufferState;
    public f21 drmSession;
    public volatile SubtitleSyncTask pendingSubtitleSync;
    public String subtitleCodec;
    public long audioDelayMs;
    public boolean isExternalSubtitle;
    public int volumeBoostLevel;
    public boolean isBitmapSubtitle;
    public String subtitleUrl;
    public boolean isSubtitleVisible;
    public f42 mediaSession;
    public Integer subtitleTrackIndex;
    public boolean isInBackground;
    public Integer pendingSubtitleIndex;
    public String pendingSubtitleCodec;
    public Boolean pendingIsExternalSubtitle;
    public Boolean pendingIsBitmapSubtitle;
    public String pendingSubtitleUrl;
    public boolean isSuspended;
    public lw sessionHandle;
    public boolean isDisposed;
    public boolean pipEnabled;
    public boolean isReleased;
    public boolean hasStarted;
    public Map arguments;
    public long resumePositionMs;
    public int pendingAudioSessionId;
    public long startPositionMs;
    public int activeAudioSessionId;
    public final Context context;
    public final int viewId;
    public final String channelName;
    public final boolean progressUpdatesEnabled;
    public final Handler mainHandler;
    public final boolean autoPlay;
    public View videoSurfaceView;
    public final DelayedTask hideRunnable;
    public final DisplayChangeListener displayListener;
    public final View overlayView;
    public final nx4 mediaSourceHelper;
    public final PlayerContainerView containerView;
    public final qz4 captionView;
    public final AudioDeviceHelper audioDeviceHelper;
    public volatile DoviCompatMode doviCompatMode;
    public boolean passthroughEnabled;
    public String passthroughMode;
    public String audioOutputMode;
    public Set passthroughCodecs;
    public String frameRateSwitchingBehavior;
    public boolean tunnelingEnabled;
    public final AudioDeviceListener audioDeviceCallback;
    public final SessionTracker sessionState;
    public final DisplayMatchController displayMatchController;
    public final SessionGate sessionGate;
    public final ln2 subtitleFetcher;
    public SubtitleRendererMode requestedSubtitleRendererMode;
    public SubtitleRendererMode subtitleRendererMode;
    public float playbackSpeed;
    public String mediaKind;
    public List activeSubtitleSources;
    public boolean firstFrameRendered;
    public final MediaControlCallback mediaControlCallback;
    public final ArrayList externalSubtitleTracks;
    public final PlayerEventListener playerListener;
    public final PlayerAnalyticsListener analyticsListener;
    public jd1 player;
    public final SubtitleOverlay secondarySubtitleOverlay;

    /**
     * Undoes releasePlayer and does nothing unless it has run. The flags are cleared first. Then
     * the surface is rebuilt before the new player, and track and subtitle settings are reapplied
     * to that player before progress updates restart.
     */
    public final void reattachIfSuspended() {
        if (!isReleased) {
            return;
        }
        isReleased = false;
        isSuspended = false;
        hasStarted = false;
        overlayView.setVisibility(0);
        recreateVideoSurface();
        player = createPlayer();
        isPlaybackStarted = false;
        updateTrackParameters();
        updateSubtitleRendererMode();
        scheduleProgressUpdateRunnable();
    }

    public final FrameRateRequest buildPlaybackParams(sq1 debugMetrics) {
        return new FrameRateRequest(maximumFrameRate, movePosition, seamlessSwitchPreferred, frameRateHint, debugMetrics, frameRate);
    }

    /**
     * Adds the secondary subtitle URL as an external track, but only when no secondary track id is
     * chosen and a URL is set. It returns false for a URI already in the list. The id comes from
     * the list size at insertion: with two tracks present the new one gets "10002". findTrackByUri
     * depends on that, so entries must keep their list positions.
     */
    public final boolean addExternalSubtitle() {
        if (secondarySubtitleTrackId == null) {
            String url = secondarySubtitleUrl;
            if (url != null) {
                ArrayList tracks = this.externalSubtitleTracks;
                for (Object track : tracks) {
                    if (ea2.g(((wz2) track).a, parseUri(url))) {
                        return false;
                    }
                }
                String codec = secondarySubtitleCodec;
                te0 builder = new te0(parseUri(url));
                builder.r = 0;
                // External subtitle tracks get ids from 10000 upward.
                builder.w = String.valueOf(tracks.size() + 10000);
                String mimeType = mapSubtitleCodecToMime(codec);
                if (mimeType != null) {
                    builder.q = q83.n(mimeType);
                }
                tracks.add(new wz2(builder));
                return true;
            }
        }
        return false;
    }

    /**
     * At most one ProgressTask is posted at a time. A non-null progressTask means one is already
     * queued. Both cancel paths remove the callback and then null the field.
     */
    public final void scheduleProgressUpdateRunnable() {
        if (progressTask != null) {
            return;
        }
        ProgressTask task = progressTask = new ProgressTask(9, this);
        mainHandler.post(task);
    }

    /**
     * Order matters. The registry entry is dropped only if it still points at this instance, so a
     * newer view with the same id stays registered. For "audio" media only Q0 runs and the method
     * returns early. releasePlayer, removeAllViews and PlayerViewRegistry.unregister are then not
     * reached.
     */
    @Override
    public final void dispose() {
        lw handle = this.sessionHandle;
        if (handle != null) {
            handle.b();
        }
        isDisposed = true;
        int id = viewId;
        if (id >= 0) {
            HashMap views = PlayerViewRegistry.viewsById;
            if (views.get(id) == this) {
                views.remove(Integer.valueOf(id));
            }
        }
        unregisterListeners();
        SubtitleOverlay overlay = secondarySubtitleOverlay;
        overlay.released = true;
        overlay.clear();
        if (ea2.g(mediaKind, "audio")) {
            player.Q0();
            return;
        }
        releasePlayer();
        containerView.removeAllViews();
        PlayerViewRegistry.unregister(this);
    }

    public final TrackSelectionRef findTrackByUri(String uriString) {
        Uri uri = parseUri(uriString);
        ArrayList tracks = this.externalSubtitleTracks;
        int externalIndex = -1;
        int size = tracks.size();
        for (int i = 0; i < size; i++) {
            if (ea2.g(((wz2) tracks.get(i)).a, uri)) {
                externalIndex = i;
                break;
            }
        }
        if (externalIndex >= 0) {
            // Reverses the id scheme of addExternalSubtitle and addSubtitleSource. The track at
            // list index i carries the id i + 10000, so index 2 is searched for as "10002". An id
            // also matches when xv4.s0 holds for it against ":10002". The first matching text
            // track wins.
            String syntheticId = String.valueOf(externalIndex + 10000);
            a1 iterator = player.c0().a.listIterator(0);
            while (iterator.hasNext()) {
                a85 group = (a85) iterator.next();
                o75 trackGroup = group.b;
                // 3 is the text track type.
                if (trackGroup.c == 3) {
                    int length = group.a;
                    for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                        String id = group.a(trackIndex).a;
                        if (id != null && (id.equals(syntheticId) || xv4.s0(id, ":".concat(syntheticId), false))) {
                            return new TrackSelectionRef(trackGroup, trackIndex, group.c(trackIndex));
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
     * switcher reports d(). playWhenReady counts the controller's saved value while display
     * matching is active, and holds only when t0() is 0.
     */
    public final Map getPlaybackInfo() {
        long duration = this.player.getDuration();
        long buffered = this.player.X();
        jd1 player = this.player;
        player.u1();
        qj5 videoSize = player.n0;
        Long positionMs = this.player.M0();
        lo3 positionEntry = new lo3("positionMs", positionMs);
        Long durationMs = duration <= 0L ? 0L : duration;
        lo3 durationEntry = new lo3("durationMs", durationMs);
        Long bufferedMs = buffered <= 0L ? 0L : buffered;
        lo3 bufferedEntry = new lo3("bufferedMs", bufferedMs);
        Boolean isPlaying = this.player.e0();
        lo3 playingEntry = new lo3("isPlaying", isPlaying);
        int playbackState = this.player.a0();
        DisplayMatchController controller = this.displayMatchController;
        Boolean isBuffering = playbackState == 2 || controller.activeSwitch != null || ((qn) controller.switcher).d();
        lo3 bufferingEntry = new lo3("isBuffering", isBuffering);
        boolean subtitleLoading = false;
        // Subtitle loading is reported only while subtitles are visible and the state is neither 1
        // nor 4. Otherwise a loading source still gives false.
        if (isSubtitleVisible && this.player.a0() != 1 && this.player.a0() != 4) {
            for (Object source : activeSubtitleSources) {
                if (((SubtitleLoadState) source).loading) {
                    subtitleLoading = true;
                    break;
                }
            }
        }
        lo3 subtitleLoadingEntry = new lo3("isSubtitleLoading", subtitleLoading);
        Boolean playWhenReady = (this.player.o() || controller.isActive() && controller.resumePlayWhenReady) && this.player.t0() == 0;
        lo3 playWhenReadyEntry = new lo3("playWhenReady", playWhenReady);
        Double speed = (double) this.player.c().a;
        lo3 speedEntry = new lo3("playbackSpeed", speed);
        Integer videoWidth = videoSize.a;
        lo3 widthEntry = new lo3("videoWidth", videoWidth);
        Integer videoHeight = videoSize.b;
        lo3 heightEntry = new lo3("videoHeight", videoHeight);
        jd1 repeatPlayer = this.player;
        repeatPlayer.u1();
        int repeat = repeatPlayer.H;
        // Repeat value 1 maps to "one", 2 to "all", and any other value to "off".
        String repeatMode = repeat != 1 ? repeat != 2 ? "off" : "all" : "one";
        lo3 repeatEntry = new lo3("repeatMode", repeatMode);
        Boolean skipSilence = skipSilenceEnabled;
        lo3 skipSilenceEntry = new lo3("skipSilenceEnabled", skipSilence);
        Long audioDelay = audioDelayMs;
        lo3 audioDelayEntry = new lo3("audioDelayMs", audioDelay);
        Long subtitleDelay = subtitleDelayMs;
        lo3 subtitleDelayEntry = new lo3("subtitleDelayMs", subtitleDelay);
        Integer boostLevel = volumeBoostLevel;
        lo3 boostEntry = new lo3("volumeBoostLevel", boostLevel);
        lo3 rendererModeEntry = new lo3("subtitleRendererMode", this.subtitleRendererMode.id);
        lo3 requestedModeEntry = new lo3("subtitleRendererModeRequested", requestedSubtitleRendererMode.id);
        i55 window = currentWindow();
        Long liveEdgeMs = null;
        // liveEdgeMs stays null unless the window passes all three checks and the converted edge
        // is positive.
        if (window != null && window.a() && window.g && window.h) {
            long edge = sg5.p0(window.k);
            if (edge > 0L) {
                liveEdgeMs = edge;
            }
        }
        lo3 liveEdgeEntry = new lo3("liveEdgeMs", liveEdgeMs);
        DisplayMatchController fpsController = this.displayMatchController;
        DisplayModeInfo mode;
        Float fps;
        Double displayMatchFps = null;
        // The refresh rate is reported only while a switch is active. Otherwise it is null, even
        // if a mode is known.
        if (fpsController.activeSwitch != null && (mode = fpsController.currentMode()) != null && (fps = mode.refreshRate) != null) {
            displayMatchFps = (double) fps;
        }
        lo3 displayMatchEntry = new lo3("displayMatchFps", displayMatchFps);
        return vr2.X(new lo3[]{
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
     * Walks the ContextWrapper chain and stops at the first Activity. A chain with no Activity
     * gives null.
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
     * Starts a new session like releasePlayer, but keeps the player instance and the external
     * track list. The overlay is shown again and hidden after 6000 ms.
     */
    public final void resetPlayer() {
        cancelPendingOperations();
        sessionState.next();
        int sessionId = sessionState.currentId;
        ((AtomicReference) sessionGate.state).set(new SessionToken(sessionId, true));
        secondarySubtitleTrackId = null;
        secondarySubtitleUrl = null;
        secondarySubtitleCodec = null;
        trackSelector.l(null);
        secondarySubtitleOverlay.clear();
        cancelDeferredSwitch();
        arguments = null;
        resumePositionMs = 0L;
        player.stop();
        player.p();
        resetTrackState();
        displayMatchController.activeSwitch = null;
        resetDisplayMatch();
        // Removing first leaves only one pending hide and restarts the 6-second timer.
        mainHandler.removeCallbacks(hideRunnable);
        mainHandler.postDelayed(hideRunnable, 6000L);
        overlayView.setVisibility(0);
        sendStateEvent();
    }

    /**
     * Ignores input that does not parse, and URIs already present. The media is reloaded at the
     * current position with the current o() value so the new source is included.
     */
    public final void addSubtitleFromMap(Map subtitleMap) {
        ExternalSubtitle subtitle = ExternalSubtitles.fromMap(subtitleMap);
        if (subtitle != null) {
            Uri subtitleUri = parseUri(subtitle.url);
            for (Object existingTrack : externalSubtitleTracks) {
                if (ea2.g(((wz2) existingTrack).a, subtitleUri)) {
                    return;
                }
            }
            addSubtitleSource(subtitle);
            updateTrackParameters();
            boolean wasPlaying = player.o();
            loadMedia(player.M0(), wasPlaying);
        }
    }

    /**
     * There are two outcomes. If the pending resume belongs to both the controller's session and
     * the current session, the armed value is consumed and reapplied. Otherwise the pending resume
     * is treated as stale and discarded. The track override is undone only if it had been applied
     * and the controller still owns the session.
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
        if (this.displayMatchController.isCurrentSession(sessionId) && sessionId == sessionState.currentId) {
            DisplayMatchController controller = this.displayMatchController;
            Boolean resume = null;
            if (controller.isCurrentSession(sessionId)) {
                PendingResume pending = (PendingResume) controller.pendingResume;
                Integer armedSessionId;
                // armed is cleared before its value is used, so each arming resumes at most once,
                // even if this method runs again.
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
                // After release or suspension the saved value is still copied into the controller,
                // but tracks and playback are left untouched.
                if (!isSuspended && !isReleased) {
                    this.displayMatchController.trackOverrideApplied = false;
                    b61 selector = trackSelector;
                    fx0 parameters = selector.c.p();
                    ex0 builder = new ex0(parameters);
                    builder.R = true;
                    builder.l(1, this.displayMatchController.shouldDisableAudio());
                    selector.k(builder);
                    if (playWhenReady && !player.o()) {
                        player.S(true);
                    }
                    sendStateEvent();
                    scheduleDelayedAction(sessionState.currentId);
                }
            }
        } else {
            DisplayMatchController controller = this.displayMatchController;
            boolean overrideApplied = controller.trackOverrideApplied;
            controller.trackOverrideApplied = false;
            if (overrideApplied && controller.isCurrentSession(sessionId) && !isSuspended && !isReleased) {
                b61 selector = trackSelector;
                fx0 parameters = selector.c.p();
                ex0 builder = new ex0(parameters);
                builder.l(1, this.displayMatchController.shouldDisableAudio());
                selector.k(builder);
            }
            DisplayMatchController current = this.displayMatchController;
            ((PendingResume) current.pendingResume).clear();
            current.trackOverrideApplied = false;
        }
    }

    /**
     * Progress ticks only while not released, o() holds, and the state is 2 or 3. In every other
     * case the task is cancelled and nulled so scheduleProgressUpdateRunnable can post it again
     * later.
     */
    public final void updateProgressSchedule() {
        if (!progressUpdatesEnabled) {
            return;
        }
        if (!isReleased) {
            boolean playing = player.o();
            int playbackState = player.a0();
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
     * Uses the same 10000-based id as addExternalSubtitle. It does not check for duplicate URIs,
     * so callers must do that first. Language and label are set only when present.
     */
    public final void addSubtitleSource(ExternalSubtitle subtitle) {
        te0 builder = new te0(parseUri(subtitle.url));
        builder.r = 1;
        ArrayList tracks = this.externalSubtitleTracks;
        builder.w = String.valueOf(tracks.size() + 10000);
        String mimeType = mapSubtitleCodecToMime(subtitle.codec);
        if (mimeType != null) {
            builder.q = q83.n(mimeType);
        }
        String language = subtitle.language;
        if (language != null) {
            builder.u = language;
        }
        String label = subtitle.label;
        if (label != null) {
            builder.v = label;
        }
        tracks.add(new wz2(builder));
    }

    /**
     * Runs once per release because isReleased gates it. The session id is advanced and published
     * as a closed token before any teardown, so work tagged with the earlier id fails
     * isCurrentSession checks. The position is saved before stop() so reattachIfSuspended's owner
     * can read where playback was. Both listeners are detached before Q0, stop, p and e1, so
     * teardown is not reported back through them.
     */
    public final void releasePlayer() {
        if (!isReleased) {
            cancelPendingOperations();
            sessionState.next();
            int sessionId = sessionState.currentId;
            ((AtomicReference) sessionGate.state).set(new SessionToken(sessionId, true));
            resumePositionMs = this.player.M0();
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
            setFullscreen(false);
            aspectFactor = null;
            resetWindowState();
            this.player.o0(playerListener);
            jd1 player = this.player;
            player.u1();
            ss0 listeners = player.s;
            listeners.f.e(analyticsListener);
            AudioDeviceHelper helper = audioDeviceHelper;
            AudioDeviceHelper.EXECUTOR.execute(new AudioDeviceHelperTask(helper, 2));
            this.player.Q0();
            PlayerRecycler.INSTANCE.release(this.player);
            this.player.stop();
            this.player.p();
            this.player.e1();
            this.videoSurfaceView.setVisibility(8);
            View surface = this.videoSurfaceView;
            if (surface instanceof SurfaceView) {
                ((SurfaceView) surface).getHolder().setFormat(-2);
            }
        }
    }

    /**
     * Subtitles are visible by default after a reset.
     */
    public final void resetSubtitleState() {
        subtitleTrackIndex = null;
        subtitleCodec = null;
        isExternalSubtitle = false;
        isBitmapSubtitle = false;
        subtitleUrl = null;
        isSubtitleVisible = true;
        secondarySubtitleOverlay.refresh(true);
        updateTrackParameters();
        updateSubtitleRendererMode();
    }

    /**
     * True when the current codec maps to text/x-ssa. Otherwise it scans text groups for an SSA
     * track with group.e set. It returns false when there are none.
     */
    public final boolean hasSsaSubtitles() {
        if (!ea2.g(mapSubtitleCodecToMime(subtitleCodec), "text/x-ssa")) {
            a1 iterator = player.c0().a.listIterator(0);
            while (iterator.hasNext()) {
                a85 group = (a85) iterator.next();
                if (group.b.c != 3) {
                    continue;
                }
                int length = group.a;
                for (int i = 0; i < length; i++) {
                    if (group.e[i] && "text/x-ssa".equalsIgnoreCase(group.a(i).o)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int getTrackCount(int trackType) {
        return getUnsupportedTrackEntries(trackType).size();
    }

    // Groups of the given type; when every group id is a colon-separated list of numbers, they are ordered by those numbers.
    public final ArrayList getTracksOfType(int trackType) {
        t52 groups = player.c0().a;
        ArrayList list = new ArrayList<>();
        int size = groups.size();
        int index = 0;
        while (index < size) {
            Object group = groups.get(index);
            index++;
            if (((a85) group).b.c == trackType) {
                list.add(group);
            }
        }
        if (list.size() >= 2) {
            ArrayList trackIds = new ArrayList<>(list.size());
            for (Object group : list) {
                String groupId = ((a85) group).b.b;
                ArrayList idParts = null;
                parse: {
                    if (groupId.length() != 0) {
                        Iterable tokens = qv4.X0(groupId, new char[]{':'}, 0, 6);
                        ArrayList numbers = new ArrayList<>(xc0.V(tokens, 10));
                        for (String token : (Iterable<String>) tokens) {
                            Integer number = xv4.C0(token);
                            if (number == null) {
                                break parse;
                            }
                            numbers.add(number);
                        }
                        idParts = numbers;
                    }
                }
                // One empty or non-numeric group id means all groups are returned in player order.
                if (idParts == null) {
                    return list;
                }
                trackIds.add(idParts);
            }
            i92 indices = i93.t(list);
            TrackIdOrder order = new TrackIdOrder(this, trackIds);
            // Indices are sorted rather than groups, then mapped back to the groups.
            Iterable sorted = wc0.s0(indices, new me0(1, order));
            ArrayList sortedTracks = new ArrayList<>(xc0.V(sorted, 10));
            for (Number position : (Iterable<Number>) sorted) {
                sortedTracks.add((a85) list.get(position.intValue()));
            }
            return sortedTracks;
        }
        return list;
    }

    /**
     * The shared callback is cleared only if it is still this view's, so another view's
     * registration survives. A missing system service is skipped.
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
     * Does nothing while a subtitle sync is pending. A URL match is tried first and used only if
     * it is selectable. The positional index is the fallback. The path taken is reported as "url",
     * "positionalAfterUrlMiss" or "positional".
     */
    public final boolean applyPendingTrackSettings() {
        if (this.pendingSubtitleSync != null) {
            return false;
        }
        Integer pendingIndex = this.pendingSubtitleIndex;
        if (pendingIndex != null) {
            int subtitleIndex = pendingIndex;
            String trackUrl = this.pendingSubtitleUrl;
            // URLs for which qv4.N0 holds are treated as absent, the same as null.
            if (trackUrl == null || qv4.N0(trackUrl)) {
                trackUrl = null;
            }
            boolean hasSubtitleTrack;
            if (trackUrl != null) {
                TrackSelectionRef urlTrack = findTrackByUri(trackUrl);
                boolean urlTrackApplied = false;
                if (urlTrack != null) {
                    if (!urlTrack.selectable) {
                        urlTrack = null;
                    }
                    if (urlTrack != null) {
                        urlTrackApplied = applyTrackSelection(3, urlTrack);
                    }
                }
                if (urlTrackApplied) {
                    sendSubtitleSelection(subtitleIndex, "url", true);
                    hasSubtitleTrack = true;
                } else {
                    hasSubtitleTrack = selectTrack(3, subtitleIndex);
                    sendSubtitleSelection(subtitleIndex, "positionalAfterUrlMiss", hasSubtitleTrack);
                }
            } else {
                hasSubtitleTrack = selectTrack(3, subtitleIndex);
                sendSubtitleSelection(subtitleIndex, "positional", hasSubtitleTrack);
            }
            if (hasSubtitleTrack) {
                String codec = this.pendingSubtitleCodec;
                // Locale.ROOT keeps the lowercase form independent of the device language, for
                // example for Turkish dotted and dotless i.
                subtitleCodec = codec != null ? qv4.f1(codec).toString().toLowerCase(Locale.ROOT) : null;
                Boolean external = this.pendingIsExternalSubtitle;
                isExternalSubtitle = external != null ? external.booleanValue() : false;
                Boolean bitmap = this.pendingIsBitmapSubtitle;
                isBitmapSubtitle = bitmap != null ? bitmap.booleanValue() : false;
                String url = this.pendingSubtitleUrl;
                subtitleUrl = url == null || qv4.N0(url) ? null : url;
                isSubtitleVisible = true;
                secondarySubtitleOverlay.refresh(true);
                updateTrackParameters();
                updateSubtitleRendererMode();
                // The pending fields are cleared only on success. After a failed selection they
                // stay set so a later call can try again.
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
}
