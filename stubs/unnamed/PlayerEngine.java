// Stands in for the media engine's player (ExoPlayer / ExoPlayerImpl), a renderer that decodes and draws
// nothing. It loads its source on the playback thread and reports what the source holds (track groups,
// duration, liveness, subtitle cues); it keeps state, play-when-ready, repeat mode and the position on
// the clock at the playback speed; every change reaches the listeners on the application looper.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class PlayerEngine {
    public static final long TIME_UNSET = PlayerSource.TIME_UNSET;
    public final Context context;
    public final Looper applicationLooper;
    public final Handler applicationHandler;
    public final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    public final AnalyticsDispatcher analyticsCollector = new AnalyticsDispatcher();
    public final TrackSelectionController trackSelector;
    public final BufferLoadControl loadControl;
    public final PlayerSourceFactory mediaSourceFactory;
    public final PlayerInternal internalPlayer;
    // The Wi-Fi lock manager, made only for the network wake mode (2).
    public final AndroidTvHelper wifiLockManager;
    public final Renderer[] renderers = {new Renderer(2), new Renderer(1), new Renderer(3), new Renderer(5)};
    public final PlayerComponentListener componentListener = new PlayerComponentListener(this);
    public final PlayerMessageBuilder.Target frameMetadataListener = (type, payload) -> this.cameraMotionOutput = payload;
    public final TimelineWindow window = new TimelineWindow();
    public volatile Object cameraMotionOutput;
    public SphericalSurfaceView sphericalView;
    public SurfaceHolder surfaceHolder;
    public boolean surfaceHolderSurfaceIsVideoOutput;
    public TextureView textureView;
    public Surface ownedSurface;
    public Object videoOutput;
    public int surfaceWidth;
    public int surfaceHeight;
    public int repeatMode;
    public VideoSize videoSize = VideoSize.UNKNOWN;
    public PlaybackAudioAttributes audioAttributes;
    public boolean handleAudioFocus;
    private PlayerSource source;
    private Format playingVideo;
    private int generation;
    private int playbackState = 1;
    private boolean playWhenReady;
    private boolean loading;
    private boolean skipSilenceEnabled;
    private boolean released;
    private boolean firstFrameRendered;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private PlaybackException playerError;
    private PlaybackTimeline timeline = PlaybackTimeline.EMPTY;
    private TrackGroups tracks = TrackGroups.EMPTY;
    private List<TrackGroupInfo> groups = List.of();
    private Map<TrackGroupInfo, List<CuesWithTiming>> cues = Map.of();
    private List<Object> currentCues = List.of();
    private long positionMs;
    private long positionRealtimeMs;
    private final Runnable tick = this::updatePlayback;

    public PlayerEngine(PlayerBuilder builder) {
        this.context = builder.context;
        this.applicationLooper = builder.looper;
        this.applicationHandler = new Handler(applicationLooper);
        this.trackSelector = builder.trackSelectorSupplier != null
                ? (TrackSelectionController) builder.trackSelectorSupplier.get() : new TrackSelectionController(context);
        this.loadControl = builder.loadControlSupplier != null ? (BufferLoadControl) builder.loadControlSupplier.get() : null;
        this.mediaSourceFactory = builder.mediaSourceFactorySupplier != null
                ? (PlayerSourceFactory) builder.mediaSourceFactorySupplier.get() : null;
        this.internalPlayer = new PlayerInternal(this);
        this.trackSelector.playerInternal = internalPlayer;
        this.wifiLockManager = builder.wakeMode == 2 ? new AndroidTvHelper(context.getApplicationContext(), 24) : null;
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public void registerOutput(Object analyticsListener) {
        analyticsCollector.listeners.add(analyticsListener);
    }

    public PlayerMessageBuilder createMessage(PlayerMessageBuilder.Target target) {
        return new PlayerMessageBuilder(internalPlayer, target);
    }

    public void setMediaSource(PlayerSource mediaSource, long startPositionMs) {
        verifyApplicationThread();
        generation++;
        source = mediaSource;
        positionMs = startPositionMs;
        positionRealtimeMs = SystemClock.elapsedRealtime();
        setTimelineAndTracks(PlaybackTimeline.EMPTY, List.of(), Map.of());
        if (playbackState != 1) {
            setState(2);
            startLoad();
        }
    }

    public void prepare() {
        verifyApplicationThread();
        if (source == null || playbackState != 1) {
            return;
        }
        playerError = null;
        setState(2);
        startLoad();
    }

    private void startLoad() {
        setLoading(true);
        int loadGeneration = generation;
        PlayerSource loaded = source;
        internalPlayer.handler.post(() -> {
            try {
                loaded.load();
                applicationHandler.post(() -> onSourceLoaded(loadGeneration, loaded));
            } catch (Exception e) {
                applicationHandler.post(() -> onSourceError(loadGeneration, e));
            }
        });
    }

    private void onSourceLoaded(int loadGeneration, PlayerSource loaded) {
        if (loadGeneration != generation || released) {
            return;
        }
        setLoading(false);
        TimelineWindow loadedWindow = new TimelineWindow();
        loadedWindow.uid = loaded;
        loadedWindow.mediaItem = loaded.mediaItem;
        loadedWindow.tag = loaded.manifest;
        loadedWindow.durationUs = loaded.durationUs;
        loadedWindow.isSeekable = loaded.durationUs != TIME_UNSET;
        loadedWindow.isDynamic = loaded.live;
        loadedWindow.live = loaded.live;
        loadedWindow.defaultPositionUs = loaded.defaultPositionUs;
        if (positionMs == TIME_UNSET) {
            positionMs = loaded.defaultPositionUs / 1000;
        }
        setTimelineAndTracks(new PlaybackTimeline(loadedWindow), loaded.groups, loaded.cues);
        setState(3);
        for (TrackGroupSelection group : tracks.groups) {
            // Unlike media3, which reports each first frame drawn to a surface, this fires on load
            // whenever a video group exists, selected or not, and only once per player, since the
            // flag is never reset.
            if (group.group.type == 2 && !firstFrameRendered) {
                firstFrameRendered = true;
                notifyListeners(PlayerListener::onRenderedFirstFrame);
            }
        }
    }

    private void onSourceError(int loadGeneration, Exception error) {
        if (loadGeneration != generation || released) {
            return;
        }
        setLoading(false);
        positionMs = positionNow();
        playbackState = 1;
        updateWifiLock();
        PlaybackException exception = new ExoPlaybackException(0, error, errorCodeOf(error), -1, null);
        playerError = exception;
        notifyListeners(listener -> listener.onPlayerError(exception));
        if (loadGeneration == generation && playbackState == 1) {
            notifyListeners(listener -> listener.onPlaybackStateChanged(1));
        }
    }

    private static int errorCodeOf(Exception error) {
        if (error instanceof HttpResponseException) {
            return 2004;
        } else if (error instanceof FileNotFoundException) {
            return 2005;
        } else if (error instanceof SocketTimeoutException) {
            return 2002;
        } else if (error instanceof ConnectException || error instanceof UnknownHostException) {
            return 2001;
        } else if (error instanceof ParserException) {
            return 3002;
        }
        return error instanceof RuntimeException ? 1000 : 2000;
    }

    private void setTimelineAndTracks(PlaybackTimeline newTimeline, List<TrackGroupInfo> newGroups,
            Map<TrackGroupInfo, List<CuesWithTiming>> newCues) {
        timeline = newTimeline;
        groups = newGroups;
        cues = newCues;
        int reason = newTimeline.isEmpty() ? 0 : 1;
        notifyListeners(listener -> listener.onTracksChanged(reason, newTimeline));
        selectTracks();
    }

    void onTrackSelectionInvalidated() {
        if (!released) {
            selectTracks();
        }
    }

    private void selectTracks() {
        TrackGroups selected = trackSelector.selectTracks(renderers, groups);
        // As the engine does, listeners hear of the tracks only when the selection changed.
        boolean changed = !selected.equals(tracks);
        tracks = selected;
        if (changed) {
            notifyListeners(listener -> listener.onTrackGroupsChanged(selected));
        }
        VideoSize size = VideoSize.UNKNOWN;
        Format video = null;
        for (TrackGroupSelection group : tracks.groups) {
            for (int i = 0; i < group.length; i++) {
                Format format = group.getFormat(i);
                // The video size is taken from the largest selected video format here, not from
                // decoded frames as in media3.
                if (group.group.type == 2 && group.trackSelected[i] && (video == null || format.width * format.height > size.width * size.height)) {
                    size = new VideoSize(format.width, format.height, format.pixelWidthHeightRatio);
                    video = format;
                }
            }
        }
        if (video != playingVideo) {
            playingVideo = video;
            PlayerSource playing = source;
            Format played = video;
            if (played != null) {
                internalPlayer.handler.post(() -> playing.playVideo(played));
            }
        }
        if (size.width != videoSize.width || size.height != videoSize.height) {
            videoSize = size;
            VideoSize newSize = size;
            notifyListeners(listener -> listener.onVideoSizeChanged(newSize));
        }
        updateCues(positionNow());
        // The next cue edge of a newly selected text track is timed from now.
        scheduleUpdate();
    }

    private void setLoading(boolean isLoading) {
        if (loading != isLoading) {
            loading = isLoading;
            notifyListeners(listener -> listener.onLoadingChanged(isLoading));
        }
    }

    private void setState(int state) {
        if (state == playbackState) {
            return;
        }
        positionMs = positionNow();
        positionRealtimeMs = SystemClock.elapsedRealtime();
        playbackState = state;
        updateWifiLock();
        notifyListeners(listener -> listener.onPlaybackStateChanged(state));
        scheduleUpdate();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        positionMs = positionNow();
        positionRealtimeMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        updateWifiLock();
        notifyListeners(listener -> listener.onPlayWhenReadyChanged(1, playWhenReady));
        scheduleUpdate();
    }

    // As the engine does: the lock is held while buffering or ready with play-when-ready set.
    private void updateWifiLock() {
        if (wifiLockManager != null) {
            wifiLockManager.updateWifiLock(true, (playbackState == 2 || playbackState == 3) && playWhenReady);
        }
    }

    public void seekTo(long seekPositionMs) {
        verifyApplicationThread();
        PositionInfo oldPosition = positionInfo();
        long durationMs = getDuration();
        long target = Math.max(0, seekPositionMs);
        positionMs = durationMs != TIME_UNSET && !timeline.window.live ? Math.min(target, durationMs) : target;
        positionRealtimeMs = SystemClock.elapsedRealtime();
        if (timeline.isEmpty()) {
            return;
        }
        PositionInfo newPosition = positionInfo();
        notifyListeners(listener -> listener.onPositionDiscontinuity(1, oldPosition, newPosition));
        updateCues(positionMs);
        if (playbackState == 3 || playbackState == 4) {
            setState(2);
            int seekGeneration = generation;
            // Media3 stays buffering until the renderers are ready again; here one post to the
            // application looper returns the state to ready.
            applicationHandler.post(() -> {
                if (seekGeneration == generation && playbackState == 2 && !released) {
                    setState(3);
                }
            });
        }
    }

    public void seekToDefaultPosition() {
        if (!timeline.isEmpty()) {
            seekTo(timeline.window.defaultPositionUs / 1000);
        }
    }

    public void setRepeatMode(int repeatMode) {
        verifyApplicationThread();
        if (this.repeatMode != repeatMode) {
            this.repeatMode = repeatMode;
            notifyListeners(listener -> listener.onRepeatModeChanged(repeatMode));
        }
    }

    public void setSkipSilenceEnabled(boolean skipSilenceEnabled) {
        verifyApplicationThread();
        if (this.skipSilenceEnabled != skipSilenceEnabled) {
            this.skipSilenceEnabled = skipSilenceEnabled;
            notifyListeners(listener -> listener.onSkipSilenceEnabledChanged(skipSilenceEnabled));
        }
    }

    public boolean getSkipSilenceEnabled() {
        return skipSilenceEnabled;
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        verifyApplicationThread();
        positionMs = positionNow();
        positionRealtimeMs = SystemClock.elapsedRealtime();
        // Media3 ignores parameters equal to the current ones; this stub notifies listeners on
        // every call.
        playbackParameters = parameters;
        notifyListeners(listener -> listener.onPlaybackParametersChanged(parameters));
        scheduleUpdate();
    }

    public void setAudioAttributes(PlaybackAudioAttributes audioAttributes, boolean handleAudioFocus) {
        verifyApplicationThread();
        // Only stored: media3 also hands the attributes to the audio renderers, manages audio
        // focus and notifies listeners.
        this.audioAttributes = audioAttributes;
        this.handleAudioFocus = handleAudioFocus;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void stop() {
        verifyApplicationThread();
        generation++;
        setLoading(false);
        playerError = null;
        setState(1);
        setCues(List.of());
    }

    public void clearMediaItems() {
        verifyApplicationThread();
        generation++;
        source = null;
        positionMs = 0;
        setTimelineAndTracks(PlaybackTimeline.EMPTY, List.of(), Map.of());
        if (playbackState != 1) {
            setState(4);
        }
    }

    public void release() {
        if (released) {
            return;
        }
        // Media3's release also releases an owned Surface; this stub leaves ownedSurface
        // untouched.
        released = true;
        generation++;
        positionMs = positionNow();
        playbackState = 1;
        applicationHandler.removeCallbacks(tick);
        removeSurfaceCallbacks();
        internalPlayer.thread.quitSafely();
        if (wifiLockManager != null) {
            wifiLockManager.updateWifiLock(false, false);
        }
        listeners.clear();
        analyticsCollector.listeners.clear();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getPlaybackSuppressionReason() {
        // Always 0, as this stub has no audio focus handling that could suppress playback.
        return 0;
    }

    public boolean isPlaying() {
        return playbackState == 3 && playWhenReady;
    }

    public boolean isLoading() {
        return loading;
    }

    public PlaybackException getPlayerError() {
        return playerError;
    }

    public PlaybackTimeline getCurrentTimeline() {
        return timeline;
    }

    public int getCurrentMediaItemIndex() {
        return 0;
    }

    public TrackGroups getCurrentTracks() {
        return tracks;
    }

    public long getDuration() {
        return timeline.isEmpty() || timeline.window.durationUs == TIME_UNSET ? TIME_UNSET : timeline.window.durationUs / 1000;
    }

    public long getCurrentPosition() {
        return positionNow();
    }

    public long getBufferedPosition() {
        long position = positionNow();
        long durationMs = getDuration();
        if (playbackState != 3 || durationMs == TIME_UNSET || timeline.window.live) {
            return position;
        }
        // Nothing is really buffered: the position plus the load control's maximum buffer, or
        // DefaultLoadControl's default of 50000 ms without one, capped at the duration; e.g.
        // position 10000 of 120000 gives 60000.
        return Math.min(durationMs, position + (loadControl != null ? loadControl.maxBufferMs : 50000));
    }

    public long getCurrentLiveOffset() {
        // Media3 measures the offset from the current Unix time and the window start time; here it
        // is duration less position, e.g. 60000 − 45000 = 15000 ms.
        return timeline.isEmpty() || !timeline.window.live ? TIME_UNSET : timeline.window.durationUs / 1000 - positionNow();
    }

    private long positionNow() {
        if (!isPlaying()) {
            return positionMs;
        }
        // While playing, the position runs on the wall clock, not a media clock: e.g. 5000 ms
        // saved and 2000 ms elapsed at speed 1.5 give 8000, capped at a finite non-live duration.
        long elapsed = SystemClock.elapsedRealtime() - positionRealtimeMs;
        long position = positionMs + (long) (elapsed * playbackParameters.speed);
        long durationMs = getDuration();
        return durationMs != TIME_UNSET && !timeline.window.live ? Math.min(position, durationMs) : position;
    }

    private PositionInfo positionInfo() {
        TimelineWindow current = timeline.window;
        return new PositionInfo(current == null ? null : current.uid, current == null ? null : current.mediaItem,
                current == null ? null : current.uid, positionNow());
    }

    private void updatePlayback() {
        long position = positionNow();
        long durationMs = getDuration();
        if (playbackState == 3 && durationMs != TIME_UNSET && !timeline.window.live && position >= durationMs) {
            if (repeatMode != 0) {
                PositionInfo oldPosition = positionInfo();
                positionMs = 0;
                positionRealtimeMs = SystemClock.elapsedRealtime();
                PositionInfo newPosition = positionInfo();
                notifyListeners(listener -> listener.onPositionDiscontinuity(0, oldPosition, newPosition));
            } else {
                positionMs = durationMs;
                setState(4);
            }
        }
        updateCues(positionNow());
        scheduleUpdate();
    }

    private void scheduleUpdate() {
        applicationHandler.removeCallbacks(tick);
        if (!isPlaying() || released) {
            return;
        }
        long positionUs = positionNow() * 1000;
        long nextUs = Long.MAX_VALUE;
        long durationMs = getDuration();
        if (durationMs != TIME_UNSET && !timeline.window.live) {
            nextUs = durationMs * 1000;
        }
        List<CuesWithTiming> textCues = selectedTextCues();
        if (textCues != null) {
            for (CuesWithTiming timed : textCues) {
                if (timed.startTimeUs > positionUs) {
                    nextUs = Math.min(nextUs, timed.startTimeUs);
                }
                if (timed.endTimeUs > positionUs) {
                    nextUs = Math.min(nextUs, timed.endTimeUs);
                }
            }
        }
        if (nextUs != Long.MAX_VALUE) {
            // This tick stands in for media3's text renderer: it wakes at the next cue edge or the
            // end, e.g. a cue starting at 2000000 µs seen from position 1500 ms waits 500 ms at
            // speed 1 or 250 ms at speed 2, and never less than 1 ms.
            long delayMs = (long) Math.ceil((nextUs - positionUs) / 1000.0 / playbackParameters.speed);
            applicationHandler.postDelayed(tick, Math.max(1, delayMs));
        }
    }

    private List<CuesWithTiming> selectedTextCues() {
        for (TrackGroupSelection group : tracks.groups) {
            for (int i = 0; i < group.length; i++) {
                if (group.group.type == 3 && group.trackSelected[i] && !trackSelector.isSecondarySelection(group.group, i)) {
                    return cues.get(group.group);
                }
            }
        }
        return null;
    }

    private void updateCues(long position) {
        ArrayList<Object> active = new ArrayList<>();
        List<CuesWithTiming> textCues = selectedTextCues();
        if (textCues != null) {
            for (CuesWithTiming timed : textCues) {
                if (timed.startTimeUs <= position * 1000 && position * 1000 < timed.endTimeUs) {
                    active.addAll(timed.cues);
                }
            }
        }
        setCues(active);
    }

    private void setCues(List<Object> active) {
        if (!active.equals(currentCues)) {
            currentCues = active;
            TimestampedList cueGroup = new TimestampedList(positionNow() * 1000, active);
            notifyListeners(listener -> listener.onCues(cueGroup));
        }
    }

    private void notifyListeners(Consumer<PlayerListener> event) {
        for (PlayerListener listener : listeners) {
            event.accept(listener);
        }
    }

    public void removeSurfaceCallbacks() {
        if (sphericalView != null) {
            sphericalView.videoSurfaceListeners.remove(componentListener);
            sphericalView = null;
        }
        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
            textureView = null;
        }
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(componentListener);
            surfaceHolder = null;
        }
    }

    public void setVideoOutputInternal(Object output) {
        if (videoOutput == ownedSurface && ownedSurface != null && output != ownedSurface) {
            ownedSurface.release();
            ownedSurface = null;
        }
        videoOutput = output;
    }

    public void maybeNotifySurfaceSizeChanged(int width, int height) {
        // Only stored; media3 also notifies listeners of a changed surface size and tells the
        // video renderer.
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        verifyApplicationThread();
        removeSurfaceCallbacks();
        surfaceHolderSurfaceIsVideoOutput = true;
        surfaceHolder = holder;
        holder.addCallback(componentListener);
        Surface surface = holder.getSurface();
        if (surface != null && surface.isValid()) {
            setVideoOutputInternal(surface);
            maybeNotifySurfaceSizeChanged(holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height());
        } else {
            setVideoOutputInternal(null);
            maybeNotifySurfaceSizeChanged(0, 0);
        }
    }

    public void clearVideoSurface() {
        verifyApplicationThread();
        removeSurfaceCallbacks();
        setVideoOutputInternal(null);
        maybeNotifySurfaceSizeChanged(0, 0);
    }
}
