/*
 * Receives player callbacks and applies each one to the single VideoPlayerView it is built with:
 * it updates that view's fields, calls its track, subtitle, layout and session methods, and
 * reports results to the host side through EventBridge.sendEvent. The shared state lives on the
 * view and its helpers (liveSync and its pause tracker, decoderFailures, sessionState), so the
 * order in which callbacks arrive matters. For example, onRenderedFirstFrame sets the flag that
 * later stops onPlayerError from reporting a terminal decoder failure for that session. Several
 * handlers end in publishState, and the state and play/pause handlers also end in
 * updateSessionState. onPlayerError is the largest path: it decides whether to report a decoder
 * failure, else tries a fixed chain of reload strategies, else classifies the error and reports
 * it.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCryptoException;
import android.media.MediaDrm;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class PlayerEventListener implements PlayerListener {
    /**
     * The view that every handler reads and writes; it is set once in the constructor, and all
     * shared state the callbacks rely on is reached through it.
     */
    public final VideoPlayerView player;

    public PlayerEventListener(VideoPlayerView videoPlayerView) {
        this.player = videoPlayerView;
    }

    /**
     * Runs when the available track groups change. It refreshes track lists, retires pending
     * subtitle and audio requests that the new groups can now satisfy, and updates menus and the
     * subtitle overlay. While startup is waiting, it also signals the first tracks of the session.
     */
    @Override // unnamed.PlayerListener
    public final void onTrackGroupsChanged(TrackGroups trackGroups) {
        // getClass() serves only as a null check: a null trackGroups throws NullPointerException
        // before any view state changes.
        trackGroups.getClass();
        this.player.onTracksUpdated();
        this.player.startSecondarySubtitleLoad();
        VideoPlayerView videoPlayerView = this.player;
        Number pendingSubtitle = videoPlayerView.pendingSubtitleIndex;
        if (pendingSubtitle != null) {
            int index = pendingSubtitle.intValue();
            // A pending subtitle index counts as satisfied only when there are no external
            // subtitles, no subtitle sync is pending and the index lies in 1..trackCount(3). In
            // that case all five pending subtitle fields are cleared together. For example, index
            // 2 with three such tracks clears them, while index 4 keeps them for a later callback.
            if (!videoPlayerView.hasExternalSubtitles() && videoPlayerView.pendingSubtitleSync == null && 1 <= index && index <= videoPlayerView.trackCount(3)) {
                videoPlayerView.pendingSubtitleIndex = null;
                videoPlayerView.pendingSubtitleCodec = null;
                videoPlayerView.pendingIsExternalSubtitle = null;
                videoPlayerView.pendingIsBitmapSubtitle = null;
                videoPlayerView.pendingSubtitleUrl = null;
            }
        }
        // While a subtitle sync is pending the audio ordinal is left alone. If needsAudioReselect
        // asks for another attempt, reselectAudio runs and the ordinal stays set; otherwise the
        // ordinal is cleared once it falls within 1..getAudioTracks().size().
        Number pendingAudio = videoPlayerView.audioTrackOrdinal;
        if (pendingAudio != null && videoPlayerView.pendingSubtitleSync == null) {
            int index = pendingAudio.intValue();
            if (videoPlayerView.needsAudioReselect(index)) {
                videoPlayerView.reselectAudio();
            } else if (1 <= index && index <= videoPlayerView.getAudioTracks().size()) {
                videoPlayerView.audioTrackOrdinal = null;
            }
        }
        Number pendingAudioIndex = videoPlayerView.audioTrackIndex;
        if (pendingAudioIndex != null) {
            int index = pendingAudioIndex.intValue();
            // audioTrackIndex is dropped when that index is already selected for type 1 or lies
            // within 1..trackCount(1); an out-of-range index that is not selected stays pending
            // for the next callback.
            if (videoPlayerView.isTrackSelected(1, index) || 1 <= index && index <= videoPlayerView.trackCount(1)) {
                videoPlayerView.audioTrackIndex = null;
            }
        }
        videoPlayerView.updateTrackMenus();
        SubtitleLayerView subtitleOverlay = videoPlayerView.subtitleLayerView;
        if (subtitleOverlay != null) {
            // The primary subtitle layer is shown only while subtitles are switched on and a
            // subtitle track is active, so a change that removes the active track hides the layer.
            subtitleOverlay.setPrimaryVisible(videoPlayerView.isSubtitleVisible && videoPlayerView.isSubtitleTrackActive());
        }
        // onFirstTracks fires only while the startup controller waits and the new groups are
        // non-empty; an empty group list leaves startup waiting.
        if (videoPlayerView.startupController.isWaiting()) {
            Collection groups = trackGroups.groups;
            if (!groups.isEmpty()) {
                videoPlayerView.onFirstTracks(videoPlayerView.sessionState.id);
            }
        }
        videoPlayerView.updateControls();
        VideoPlayerView.refreshOverlay(videoPlayerView);
        videoPlayerView.publishState();
    }

    /**
     * Handles playback state changes. State value 3 runs the ready paths (video-ready, live
     * auto-resume, overlay refresh) and state value 4 sends the completed event. Every state
     * passes through publishState and ends with updateSessionState.
     */
    @Override // unnamed.PlayerListener
    public final void onPlaybackStateChanged(int i) {
        VideoPlayerView videoPlayerView = this.player;
        // onVideoReady is called here only if the view has not marked a first frame, the video
        // view is View.VISIBLE (0) and both stored dimensions are positive. onRenderedFirstFrame
        // also calls it, so both paths can reach onVideoReady.
        if (i == 3 && !videoPlayerView.firstFrameRendered && videoPlayerView.videoView.getVisibility() == 0 && videoPlayerView.videoWidth > 0 && videoPlayerView.videoHeight > 0) {
            videoPlayerView.onVideoReady();
        }
        // Live auto-resume applies only when neither catch-up nor rate correction is running.
        // resumeWhenReady is set by onPlayWhenReadyChanged when a live pause had a reason other
        // than 1. Reaching ready state therefore restarts playback if liveSync.autoResume allows
        // it and play is not already requested.
        if (!((CatchUpState) videoPlayerView.liveSync.catchUp).isActive() && !videoPlayerView.liveSync.isCorrectingRate() && videoPlayerView.isLive() && i == 3) {
            LiveSyncController liveSync = videoPlayerView.liveSync;
            boolean z = videoPlayerView.resumeWhenReady;
            boolean playWhenReady = videoPlayerView.player.getPlayWhenReady();
            if (z) {
                if (liveSync.autoResume && !playWhenReady) {
                    videoPlayerView.player.setPlayWhenReady(true);
                }
            } else {
                // With no resume pending nothing changes; the call only checks liveSync for null.
                liveSync.getClass();
            }
        }
        if (i == 3) {
            VideoPlayerView.refreshOverlay(videoPlayerView);
        }
        videoPlayerView.publishState();
        if (i == 4) {
            Handler handler = EventBridge.handler;
            // The completed event goes out only for the view registered as
            // EventBridge.currentPlayer.
            if (EventBridge.currentPlayer == videoPlayerView) {
                // The event map holds the event and completed keys combined with the view's
                // stateMap() entries, so one message carries both the completion and the current
                // state.
                EventBridge.sendEvent(Maps.plus(Maps.mapOf(new Pair2("event", "completed"), new Pair2("completed", Boolean.TRUE)), videoPlayerView.stateMap()));
            }
        }
        // updateSessionState runs for every state value, after publishState.
        videoPlayerView.updateSessionState();
    }

    /**
     * Handles play/pause requests, where i is the reason value. A pause that matches a pending
     * pause of this engine is consumed quietly, and a play during rate correction is deferred.
     * Otherwise the handler updates user-play tracking, catch-up resume, subtitle pause, live
     * resume flags, the pause tracker and the idle timer, then publishes.
     */
    @Override // unnamed.PlayerListener
    public final void onPlayWhenReadyChanged(final int i, final boolean z) {
        VideoPlayerView videoPlayerView = this.player;
        if (!z) {
            LiveSyncController liveSync = videoPlayerView.liveSync;
            PlayerEngine exoPlayer = videoPlayerView.player;
            liveSync.getClass();
            exoPlayer.getClass();
            PauseTracker pauseTracker = (PauseTracker) liveSync.pauseTracker;
            pauseTracker.getClass();
            ArrayList pendingPauses = pauseTracker.pendingPauses;
            int size = pendingPauses.size();
            int index = 0;
            int i1 = 0;
            // Find a pending pause request issued by this player for this reason
            while (true) {
                if (i1 >= size) {
                    index = -1;
                    break;
                }
                Object o = pendingPauses.get(i1);
                i1++;
                // An entry matches when it belongs to this view's engine and the reason is 1.
                // index counts the entries passed before the match, so it equals the match's
                // position, or -1 once the list runs out.
                if (((PendingPause) o).player == exoPlayer && 1 == i) {
                    break;
                }
                index++;
            }
            // Removing the matched entry lets each pending pause absorb exactly one pause
            // callback. The early return means such a pause never touches the live-resume flags,
            // the pause tracker or the idle timer.
            if (index >= 0) {
                pendingPauses.remove(index);
                videoPlayerView.publishState();
                videoPlayerView.updateSessionState();
                return;
            }
        }
        // This branch runs for every pause, and for plays when no rate correction is active. A
        // play during correction skips to the deferred branch at the end.
        if (!z || !videoPlayerView.liveSync.isCorrectingRate()) {
            if (i == 1) {
                // Only reason 1 updates the user-playing flag, using the new play/pause value.
                videoPlayerView.liveSync.setUserPlaying(z);
            }
            // A play while catch-up is active is not applied directly. resumePending is set on the
            // catch-up state and refreshPlayState runs, and the method returns before the
            // subtitle, pause tracker, idle-timer and publish steps.
            if (z && ((CatchUpState) videoPlayerView.liveSync.catchUp).isActive()) {
                CatchUpState catchUpState = (CatchUpState) videoPlayerView.liveSync.catchUp;
                if (catchUpState.isActive()) {
                    catchUpState.resumePending = true;
                }
                videoPlayerView.refreshPlayState();
                return;
            }
            if (z) {
                SubtitleLayerView subtitleOverlay = videoPlayerView.subtitleLayerView;
                if (subtitleOverlay != null) {
                    subtitleOverlay.paused = false;
                }
            }
            // For live streams, a pause with reason 1 clears userPauseTime and resumeWhenReady, so
            // the stream stays paused. Any other pause reason sets resumeWhenReady, so
            // onPlaybackStateChanged restarts playback when the stream is ready again.
            if (!z && videoPlayerView.isLive()) {
                if (i == 1) {
                    videoPlayerView.userPauseTime = 0L;
                    videoPlayerView.resumeWhenReady = false;
                    if (!z) {
                        videoPlayerView.resumeWhenReady = false;
                    }
                } else {
                    videoPlayerView.resumeWhenReady = true;
                }
            }
            // A play clears the pause tracker, and so does a pause with any reason other than 2 or
            // 3. A pause with reason 2 or 3 records when it happened and its reason.
            if (z) {
                ((PauseTracker) videoPlayerView.liveSync.pauseTracker).reset();
            } else if (i == 3 || i == 2) {
                PauseTracker pauseTracker2 = (PauseTracker) videoPlayerView.liveSync.pauseTracker;
                pauseTracker2.pausedAtMs = SystemClock.elapsedRealtime();
                pauseTracker2.pauseReason = i;
            } else {
                ((PauseTracker) videoPlayerView.liveSync.pauseTracker).reset();
            }
            // With the idle timer enabled, a pause cancels the idle task and records whether it
            // was a reason-1 pause while the state was 3. Resuming after such a pause posts a new
            // ViewTask of kind 4 after 3000 ms; it is kept in idleTask so the next cancelIdleTask
            // can remove it.
            if (!videoPlayerView.isIdleTimerDisabled()) {
                if (!z) {
                    videoPlayerView.cancelIdleTask();
                    videoPlayerView.pausedByUser = videoPlayerView.player.getPlaybackState() == 3 && i == 1;
                } else if (videoPlayerView.pausedByUser) {
                    videoPlayerView.pausedByUser = false;
                    videoPlayerView.cancelIdleTask();
                    ViewTask task = new ViewTask(4, videoPlayerView);
                    videoPlayerView.idleTask = task;
                    videoPlayerView.mainHandler.postDelayed(task, 3000L);
                }
            }
            videoPlayerView.publishState();
            videoPlayerView.updateSessionState();
            return;
        }
        // Deferred play: the request is logged, user intent is recorded for reason 1, and
        // refreshPlayState runs in place of the full play handling and publishing.
        Log.w("MoonfinLive", "deferred a play (reason " + i + ") until the rate correction settles");
        if (i == 1) {
            videoPlayerView.liveSync.setUserPlaying(true);
        }
        videoPlayerView.refreshPlayState();
    }

    /**
     * Handles position jumps. It invalidates queued session work, resyncs subtitles when the
     * position actually changed, and debounces an audio resync for offload or tunneling.
     */
    @Override // unnamed.PlayerListener
    public final void onPositionDiscontinuity(int i, PositionInfo positionInfo, PositionInfo positionInfo2) {
        positionInfo.getClass();
        positionInfo2.getClass();
        // Reason values other than 1 and 2 skip the whole handler, including publishState.
        if (i == 1 || i == 2) {
            this.player.scheduleProgressUpdateRunnable();
            PlaybackSession session = this.player.sessionState;
            // generation is bumped and pending is emptied under session.lock, so a reader holding
            // that lock sees both changes together, and generation differs from any value read
            // before this jump.
            synchronized (session.lock) {
                session.generation++;
                session.pending.clear();
            }
            // Nine PositionInfo fields are compared. onDiscontinuity and the subtitle resync run
            // only when at least one field differs, so a jump that reports identical old and new
            // positions only bumps the generation and handles the resync task.
            if (positionInfo.mediaItemIndex != positionInfo2.mediaItemIndex || !Checks.areEqual(positionInfo.mediaItem, positionInfo2.mediaItem) || positionInfo.periodIndex != positionInfo2.periodIndex || !Checks.areEqual(positionInfo.windowUid, positionInfo2.windowUid) || !Checks.areEqual(positionInfo.periodUid, positionInfo2.periodUid)
                    || positionInfo.positionMs != positionInfo2.positionMs || positionInfo.contentPositionMs != positionInfo2.contentPositionMs || positionInfo.adGroupIndex != positionInfo2.adGroupIndex || positionInfo.adIndexInAdGroup != positionInfo2.adIndexInAdGroup) {
                this.player.onDiscontinuity();
                SubtitleLayerView subtitleOverlay = this.player.subtitleLayerView;
                if (subtitleOverlay != null) {
                    long j = positionInfo2.positionMs;
                    if (j >= 0) {
                        // Milliseconds become microseconds. For example, positionMs 12500 gives
                        // lastPositionUs 12,500,000; with startOffsetUs 2,000,000,
                        // relativePositionUs is 10,500,000. A negative position leaves the overlay
                        // untouched.
                        long j2 = j * 1000;
                        subtitleOverlay.lastPositionUs = j2;
                        subtitleOverlay.relativePositionUs = j2 - subtitleOverlay.startOffsetUs;
                    }
                }
                VideoPlayerView videoPlayerView = this.player;
                if (videoPlayerView.isSubtitleVisible && videoPlayerView.isSubtitleTrackActive()) {
                    SubtitleLayerView subtitleOverlay2 = videoPlayerView.subtitleLayerView;
                    if (subtitleOverlay2 != null) {
                        long j3 = positionInfo2.positionMs;
                        // The overlay's paused flag is set from the current playWhenReady before
                        // seeking, so after a seek made while paused the subtitles stay paused at
                        // the new position.
                        boolean z2 = !videoPlayerView.player.getPlayWhenReady();
                        if (j3 >= 0) {
                            subtitleOverlay2.paused = z2;
                            subtitleOverlay2.seekTo(j3 * 1000);
                        }
                    }
                }
            }
            VideoPlayerView videoPlayerView2 = this.player;
            // This runs only with audio offload or tunneling enabled, during play and outside
            // catch-up. Any pending resyncTask is removed before a new ViewTask of kind 3 is
            // posted 200 ms out, so a burst of jumps leaves only the last task to run.
            if (!((CatchUpState) videoPlayerView2.liveSync.catchUp).isActive() && videoPlayerView2.player.getPlayWhenReady() && (videoPlayerView2.audioOffloadEnabled || videoPlayerView2.tunnelingEnabled)) {
                ViewTask resyncTask = videoPlayerView2.resyncTask;
                if (resyncTask != null) {
                    videoPlayerView2.mainHandler.removeCallbacks(resyncTask);
                }
                ViewTask task = new ViewTask(3, videoPlayerView2);
                videoPlayerView2.resyncTask = task;
                videoPlayerView2.mainHandler.postDelayed(task, 200L);
            }
            this.player.publishState();
        }
    }

    /**
     * Skip-silence changes only republish the view's state.
     */
    @Override // unnamed.PlayerListener
    public final void onSkipSilenceEnabledChanged(boolean z) {
        this.player.publishState();
    }

    /**
     * Reports the new suppression reason on the reporter's executor first, then updates the view's
     * own suppression tracking.
     */
    @Override // unnamed.PlayerListener
    public final void onPlaybackSuppressionReasonChanged(int i) {
        VideoPlayerView videoPlayerView = this.player;
        PlaybackReporter reporter = videoPlayerView.reporter;
        reporter.getClass();
        PlaybackReporter.executor.execute(new IntTask(i, 2, reporter));
        // Only a change of reason is acted on. When suppressionBaseline is non-zero and differs
        // from the new reason, onSuppressionInterrupted runs before the reason is stored. For
        // example, baseline 1 with new reason 2 interrupts, and new reason 1 does not.
        // updateSuppressionState runs even when the reason is unchanged.
        if (videoPlayerView.suppressionReason != i) {
            int i2 = videoPlayerView.suppressionBaseline;
            if (i2 != 0 && i2 != i) {
                videoPlayerView.onSuppressionInterrupted();
            }
            videoPlayerView.suppressionReason = i;
        }
        videoPlayerView.updateSuppressionState();
    }

    /**
     * Handles errors in three stages. It first decides whether this is a terminal video decoder
     * failure to report. If not, it tries a chain of reload strategies, and if none applies it
     * classifies the error, reports it and publishes state.
     */
    @Override // unnamed.PlayerListener
    public final void onPlayerError(PlaybackException playbackException) {
        // IGNORE is the default; only the checks below can change it to REPORT_TERMINAL, and these
        // are the only two values assigned.
        DecoderFailureAction action = DecoderFailureAction.IGNORE;
        playbackException.getClass();
        VideoPlayerView videoPlayerView = this.player;
        // The player is idle after an error until a retry reloads it.
        videoPlayerView.stopped = true;
        // The decoder-failure check applies only to a view that is not released, has a URL and is
        // not audio-only. The liveSync session must also equal the view's current session, and the
        // engine must still report an error.
        if (!videoPlayerView.released && videoPlayerView.currentUrl != null && !Checks.areEqual(videoPlayerView.mediaType, "audio")) {
            // activeSessionId ties the error to a session; when it is null the terminal check is
            // skipped and the action stays IGNORE.
            Integer num = (Integer) videoPlayerView.liveSync.activeSessionId;
            if (num != null) {
                int intValue = num;
                if (intValue == videoPlayerView.sessionState.id && videoPlayerView.player.getPlayerError() != null) {
                    ExoPlaybackException exoException = playbackException instanceof ExoPlaybackException ? (ExoPlaybackException) playbackException : null;
                    // A renderer error is an ExoPlaybackException of type 1; its rendererIndex
                    // picks the renderer whose track type is read.
                    boolean isRendererError = exoException != null && exoException.type == 1;
                    int rendererIndex = exoException != null ? exoException.rendererIndex : -1;
                    Integer trackType;
                    if (isRendererError && rendererIndex >= 0) {
                        PlayerEngine exoPlayer = videoPlayerView.player;
                        exoPlayer.verifyApplicationThread();
                        // The index is bounds-checked against renderers, and any Throwable from
                        // getTrackType() is caught and turned into a null trackType, so the lookup
                        // cannot abort error handling.
                        if (rendererIndex < exoPlayer.renderers.length) {
                            Object result;
                            try {
                                PlayerEngine exoPlayer2 = videoPlayerView.player;
                                exoPlayer2.verifyApplicationThread();
                                result = exoPlayer2.renderers[rendererIndex].getTrackType();
                            } catch (Throwable th) {
                                result = new FailureResult(th);
                            }
                            trackType = (Integer) (result instanceof FailureResult ? null : result);
                        } else {
                            trackType = null;
                        }
                    } else {
                        trackType = null;
                    }
                    Format format = exoException != null ? exoException.rendererFormat : null;
                    // Walk the cause chain looking for reclaimed codecs and DRM failures
                    ArrayDeque arrayDeque = new ArrayDeque();
                    // The walk is breadth-first over getCause() and DecoderInitException.fallback.
                    // The identity set visits each Throwable once, so a cycle in the chain ends
                    // the loop instead of repeating it.
                    Set seen = Collections.newSetFromMap(new IdentityHashMap());
                    arrayDeque.add(playbackException);
                    boolean codecReclaimed = false;
                    boolean cryptoFailure = false;
                    while (!arrayDeque.isEmpty()) {
                        Throwable th = (Throwable) arrayDeque.removeFirst();
                        if (seen.add(th)) {
                            // Error code 1101 on a CodecException sets codecReclaimed. Any
                            // MediaCodec.CryptoException, MediaCryptoException or
                            // MediaDrmStateException sets cryptoFailure. Either flag rules out the
                            // terminal report below.
                            if ((th instanceof MediaCodec.CodecException) && ((MediaCodec.CodecException) th).getErrorCode() == 1101) {
                                codecReclaimed = true;
                            }
                            if ((th instanceof MediaCodec.CryptoException) || (th instanceof MediaCryptoException) || (th instanceof MediaDrm.MediaDrmStateException)) {
                                cryptoFailure = true;
                            }
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                arrayDeque.addLast(cause);
                            }
                            DecoderInitException initException = th instanceof DecoderInitException ? (DecoderInitException) th : null;
                            if (initException != null) {
                                DecoderInitException fallback = initException.fallback;
                                if (fallback != null) {
                                    arrayDeque.addLast(fallback);
                                }
                            }
                        }
                    }
                    DecoderFailureTracker decoderFailures = videoPlayerView.decoderFailures;
                    int errorCode = playbackException.errorCode;
                    String mimeType = format != null ? format.sampleMimeType : null;
                    // Content counts as protected if the renderer format carries DRM init data or
                    // a non-zero crypto type.
                    boolean protectedContent = format != null && (format.drmInitData != null || format.cryptoType != 0);
                    // While a live stream has fewer than 3 live retries used, the action stays
                    // IGNORE so the live reload below handles the error; getClass() is only a null
                    // check.
                    if (videoPlayerView.isLive() && videoPlayerView.liveRetryCount < 3) {
                        decoderFailures.getClass();
                    } else {
                        Integer sessionId = decoderFailures.sessionId;
                        // REPORT_TERMINAL needs all of these: the tracker's session equals the
                        // active one, with no first frame rendered in it; a renderer error on
                        // track type 2 with unprotected content; neither flag set by the cause
                        // walk; a video/ mime type; and error code 4001 or 4003.
                        if (sessionId != null && sessionId.intValue() == intValue && !decoderFailures.firstFrameRendered && isRendererError && trackType != null
                                && trackType.intValue() == 2 && !protectedContent && !codecReclaimed && !cryptoFailure && mimeType != null
                                && Lines.startsWith(mimeType, "video/", false) && (errorCode == 4001 || errorCode == 4003)) {
                            action = DecoderFailureAction.REPORT_TERMINAL;
                        }
                    }
                }
            }
        }
        // Ordinal 0 goes on to the recovery chain. Ordinal 1 sends the decoder-failure events and
        // returns without reloading. Any other value ends in Checks.unreachable().
        int ordinal = action.ordinal();
        String empty = "";
        if (ordinal != 0) {
            if (ordinal == 1) {
                AtomicLong atomicLong = DecoderFailureTracker.eventCounter;
                VideoPlayerView videoPlayerView2 = this.player;
                Integer num2 = (Integer) videoPlayerView2.liveSync.activeSessionId;
                // The event id joins the session id with the next value of the static counter. For
                // example, session 7 with the counter at 4 gives "7-5". Both events sent below
                // carry this same id.
                String eventId = (num2 != null ? num2.intValue() : videoPlayerView2.sessionState.id) + "-" + DecoderFailureTracker.eventCounter.incrementAndGet();
                String localizedMessage = playbackException.getLocalizedMessage();
                String message = localizedMessage != null ? localizedMessage : empty;
                String cause = VideoPlayerView.describeCause(playbackException);
                // The playerError event marks the failure recoverable with kind
                // video_decoder_failure. The following error event falls back to a fixed message
                // when the exception has none. This branch never reloads.
                EventBridge.sendEvent(Maps.mapOf(new Pair2("event", "playerError"), new Pair2("decoderFailureEventId", eventId), new Pair2("recoverable", Boolean.TRUE), new Pair2("kind", "video_decoder_failure"), new Pair2("code", Integer.valueOf(playbackException.errorCode)), new Pair2("errorCodeName", playbackException.getErrorCodeName()), new Pair2("message", message), new Pair2("cause", cause)));
                String errorCodeName = playbackException.getErrorCodeName();
                String localizedMessage2 = playbackException.getLocalizedMessage();
                if (localizedMessage2 == null) {
                    localizedMessage2 = "Unknown Media3 playback error";
                }
                EventBridge.sendEvent(Maps.mapOf(new Pair2("event", "error"), new Pair2("decoderFailureEventId", eventId), new Pair2("message", localizedMessage2), new Pair2("errorCodeName", errorCodeName), new Pair2("cause", cause)));
                this.player.publishState();
                return;
            }
            Checks.unreachable();
            return;
        }
        VideoPlayerView videoPlayerView3 = this.player;
        boolean retried;
        Throwable th;
        // Try the known recovery strategies in order; the first one that applies reloads the media
        retry: {
            int retryCount;
            // Step 1, live streams: up to 3 reloads counted in liveRetryCount, at the current
            // position clamped to 0, playing if either resumeWhenReady or playWhenReady is set.
            // The third failure raises the count from 2 to 3 and reloads; the fourth falls through
            // to the later steps.
            if (videoPlayerView3.isLive() && (retryCount = videoPlayerView3.liveRetryCount) < 3 && videoPlayerView3.currentUrl != null) {
                retryCount++;
                videoPlayerView3.liveRetryCount = retryCount;
                long position = videoPlayerView3.player.getCurrentPosition();
                videoPlayerView3.reload(position < 0L ? 0L : position, videoPlayerView3.resumeWhenReady || videoPlayerView3.player.getPlayWhenReady());
                // th holds the original exception in both branches; the downmix scan and the final
                // httpStatus walk both start from it.
                th = playbackException;
                retried = true;
            } else {
                VideoPlayerView videoPlayerView4 = this.player;
                th = playbackException;
                int errorCode = playbackException.errorCode;
                int reclaimRetryCount = videoPlayerView4.reclaimRetryCount;
                boolean canRetryDecoder = videoPlayerView4.canRetryDecoder();
                // Step 2: error code 4006 reloads at most twice, counted in reclaimRetryCount, and
                // only while canRetryDecoder() allows it.
                if (errorCode == 4006 && canRetryDecoder && reclaimRetryCount < 2 && videoPlayerView4.currentUrl != null) {
                    videoPlayerView4.reclaimRetryCount++;
                    long position = videoPlayerView4.player.getCurrentPosition();
                    videoPlayerView4.reload(position < 0L ? 0L : position, videoPlayerView4.player.getPlayWhenReady());
                    retried = true;
                } else {
                    VideoPlayerView videoPlayerView5 = this.player;
                    boolean isAudio = Checks.areEqual(videoPlayerView5.mediaType, "audio");
                    int errorCode2 = playbackException.errorCode;
                    // Step 3, audio-only media with error 5001 or 4005. It runs at most once,
                    // because audioFallbackAttempted is set before the URL check. With a URL it
                    // latches the fallback, rebuilds the audio config and reloads; without one,
                    // control falls to step 4.
                    if (isAudio && (errorCode2 == 5001 || errorCode2 == 4005) && !videoPlayerView5.audioFallbackApplied && !videoPlayerView5.audioFallbackAttempted) {
                        videoPlayerView5.audioFallbackAttempted = true;
                        if (videoPlayerView5.currentUrl != null) {
                            long position = videoPlayerView5.player.getCurrentPosition();
                            long startPosition = position < 0L ? 0L : position;
                            boolean playWhenReady = videoPlayerView5.player.getPlayWhenReady();
                            videoPlayerView5.audioFallbackApplied = true;
                            videoPlayerView5.applyAudioConfig();
                            videoPlayerView5.reload(startPosition, playWhenReady);
                            retried = true;
                            break retry;
                        }
                    }
                    VideoPlayerView videoPlayerView6 = this.player;
                    // Step 4: error 5001 with tunneling on turns tunneling off for this view and
                    // in the static EventBridge flag. It then rebuilds the audio config, reports
                    // the change and reloads; tunnelingRetried limits this to one attempt.
                    if (errorCode2 == 5001 && videoPlayerView6.tunnelingEnabled && !videoPlayerView6.tunnelingDisabled && !videoPlayerView6.tunnelingRetried && videoPlayerView6.currentUrl != null) {
                        videoPlayerView6.tunnelingRetried = true;
                        long position = videoPlayerView6.player.getCurrentPosition();
                        if (position < 0L) {
                            position = 0L;
                        }
                        boolean playWhenReady = videoPlayerView6.player.getPlayWhenReady();
                        // The static EventBridge.tunnelingDisabled is set as well, so the change
                        // is not limited to this view.
                        if (!videoPlayerView6.tunnelingDisabled) {
                            videoPlayerView6.tunnelingDisabled = true;
                            EventBridge.tunnelingDisabled = true;
                            videoPlayerView6.applyAudioConfig();
                        }
                        Map event = Collections.singletonMap("event", "tunnelingDisabledOnAudioTrackFailure");
                        EventBridge.sendEvent(event);
                        videoPlayerView6.reload(position, playWhenReady);
                        retried = true;
                    } else {
                        IecOutputSession audioOutput = videoPlayerView6.mediaSession;
                        // Step 5 sits in the else branch. It needs error 5001 or 5002 and an IEC
                        // output session that requested IEC and has not disabled it, and it runs
                        // once via iecRetried. If any condition fails, the downmix step is tried
                        // instead.
                        if (audioOutput == null || errorCode2 != 5001 && errorCode2 != 5002 || audioOutput.iecDisabled || !audioOutput.iecRequested || videoPlayerView6.iecRetried || videoPlayerView6.currentUrl == null) {
                            VideoPlayerView videoPlayerView7 = this.player;
                            int errorCode3 = playbackException.errorCode;
                            downmix: {
                                // Step 6, stereo downmix: non-live media with error 5001 or 5002,
                                // once per downmixRetried. The loop checks at most 6 throwables in
                                // the cause chain; an AudioTrackException with code -6 or -32
                                // skips the downmix and leaves retried false.
                                if ((errorCode3 == 5001 || errorCode3 == 5002) && !videoPlayerView7.downmixDisabled && !videoPlayerView7.downmixRetried && !videoPlayerView7.isLive()) {
                                    int depth = 0;
                                    for (Throwable th2 = th; th2 != null && depth < 6; th2 = th2.getCause(), depth++) {
                                        AudioTrackException audioTrackException = th2 instanceof AudioTrackException ? (AudioTrackException) th2 : null;
                                        if (audioTrackException != null) {
                                            int code = audioTrackException.errorCode;
                                            if (code == -6 || code == -32) {
                                                break downmix;
                                            }
                                        }
                                    }
                                    if (videoPlayerView7.currentUrl != null) {
                                        videoPlayerView7.downmixRetried = true;
                                        long position = videoPlayerView7.player.getCurrentPosition();
                                        long startPosition = position < 0L ? 0L : position;
                                        boolean playWhenReady = videoPlayerView7.player.getPlayWhenReady();
                                        // forceDownmix is set before restartAudio(true), the event
                                        // and the reload, so those calls run with the flag already
                                        // latched.
                                        videoPlayerView7.forceDownmix = true;
                                        videoPlayerView7.restartAudio(true);
                                        Map event = Collections.singletonMap("event", "stereoDownmixLatched");
                                        EventBridge.sendEvent(event);
                                        videoPlayerView7.reload(startPosition, playWhenReady);
                                        retried = true;
                                        break retry;
                                    }
                                }
                            }
                            // Reached when no step applied, including a view without a URL and the
                            // cause-chain skip above.
                            retried = false;
                        } else {
                            videoPlayerView6.iecRetried = true;
                            long position = videoPlayerView6.player.getCurrentPosition();
                            long startPosition = position < 0L ? 0L : position;
                            boolean playWhenReady = videoPlayerView6.player.getPlayWhenReady();
                            audioOutput.iecDisabled = true;
                            videoPlayerView6.applyAudioConfig();
                            Map event = Collections.singletonMap("event", "iecDisabledOnAudioTrackFailure");
                            EventBridge.sendEvent(event);
                            videoPlayerView6.reload(startPosition, playWhenReady);
                            retried = true;
                        }
                    }
                }
            }
        }
        // A successful reload sends only nativeErrorRetry and returns, so no playerError, no error
        // event and no publishState follow.
        if (retried) {
            Pair2 eventPair = new Pair2("event", "nativeErrorRetry");
            Pair2 codeNamePair = new Pair2("errorCodeName", playbackException.getErrorCodeName());
            String localizedMessage = playbackException.getLocalizedMessage();
            EventBridge.sendEvent(Maps.mapOf(eventPair, codeNamePair, new Pair2("message", localizedMessage == null ? "" : localizedMessage)));
            return;
        }
        VideoPlayerView videoPlayerView8 = this.player;
        int errorCode4 = playbackException.errorCode;
        String kind = "network";
        // Classify the error; a null kind means it is not reported as recoverable
        classify: {
            notRecoverable: {
                // Code 2004 takes the HTTP-status path below. 3001 and 3003 take the container
                // path. 5001, 5002 and the audio cases in the switch give unsupported_audio. 2001
                // and 2002 keep kind "network", and any code not listed ends with a null kind.
                if (errorCode4 != 2004) {
                    container: {
                        if (errorCode4 != 3001 && errorCode4 != 3003) {
                            if (errorCode4 != 5001 && errorCode4 != 5002) {
                                unsupportedAudio: switch (errorCode4) {
                                    // Error 2000 counts as unsupported_container only while
                                    // containerFallbackUsed is false and the cause of a type 0
                                    // ExoPlaybackException is an UnrecognizedFormatException;
                                    // otherwise it is not recoverable.
                                    case 2000: {
                                        if (!videoPlayerView8.containerFallbackUsed) {
                                            ExoPlaybackException exoException = playbackException instanceof ExoPlaybackException ? (ExoPlaybackException) playbackException : null;
                                            if (exoException != null) {
                                                int type = exoException.type;
                                                if (type == 0) {
                                                    Preconditions.checkState(type == 0);
                                                    Throwable cause = exoException.getCause();
                                                    cause.getClass();
                                                    if ((IOException) cause instanceof UnrecognizedFormatException) {
                                                        break container;
                                                    }
                                                }
                                            }
                                        }
                                        break notRecoverable;
                                    }
                                    case 2001:
                                    case 2002:
                                        break classify;
                                    default:
                                        switch (errorCode4) {
                                            // 4003 gives unsupported_audio only for a renderer
                                            // error (type 1) whose format has an audio/ mime type;
                                            // 4004 and 4005 always do.
                                            case 4003: {
                                                ExoPlaybackException exoException = playbackException instanceof ExoPlaybackException ? (ExoPlaybackException) playbackException : null;
                                                if (exoException == null || exoException.type != 1) {
                                                    break;
                                                }
                                                Format format = exoException.rendererFormat;
                                                if (format != null) {
                                                    String mimeType = format.sampleMimeType;
                                                    if (mimeType != null && Lines.startsWith(mimeType, "audio/", false)) {
                                                        break unsupportedAudio;
                                                    }
                                                }
                                                break;
                                            }
                                            case 4004:
                                            case 4005:
                                                break unsupportedAudio;
                                            default:
                                                break;
                                        }
                                        break notRecoverable;
                                }
                            }
                            kind = "unsupported_audio";
                            break classify;
                        }
                        // 3001 and 3003 give unsupported_container only until
                        // containerFallbackUsed is set, which the report below does.
                        if (videoPlayerView8.containerFallbackUsed) {
                            break notRecoverable;
                        }
                    }
                    kind = "unsupported_container";
                    break classify;
                }
                Throwable th3 = th;
                Integer status;
                // The first HttpResponseException in the cause chain supplies the status. 401 or
                // 403 gives source_refused, and 408, 429, 502, 503 or 504 keeps "network". Any
                // other status, or none, gives a null kind.
                while (true) {
                    if (th3 == null) {
                        status = null;
                        break;
                    }
                    if (th3 instanceof HttpResponseException) {
                        status = ((HttpResponseException) th3).responseCode;
                        break;
                    }
                    th3 = th3.getCause();
                }
                if (status != null && status.intValue() == 401 || status != null && status.intValue() == 403) {
                    kind = "source_refused";
                    break classify;
                }
                if (status != null && status.intValue() == 408 || status != null && status.intValue() == 429
                        || status != null && status.intValue() == 502 || status != null && status.intValue() == 503
                        || status != null && status.intValue() == 504) {
                    break classify;
                }
            }
            kind = null;
        }
        // A non-null kind sends a recoverable playerError. unsupported_container also latches
        // containerFallbackUsed, so a later 2000, 3001 or 3003 error is no longer reported as
        // recoverable. retried is false at this point, since every retry returned earlier.
        if (kind != null) {
            if (kind.equals("unsupported_container")) {
                videoPlayerView8.containerFallbackUsed = true;
            }
            String localizedMessage = playbackException.getLocalizedMessage();
            EventBridge.sendEvent(Maps.mapOf(new Pair2("event", "playerError"), new Pair2("recoverable", Boolean.TRUE), new Pair2("kind", kind), new Pair2("code", Integer.valueOf(playbackException.errorCode)), new Pair2("message", localizedMessage == null ? "" : localizedMessage), new Pair2("cause", VideoPlayerView.describeCause(playbackException)), new Pair2("audioOffloadRetryTriggered", Boolean.valueOf(retried))));
        }
        // The error event goes out whether or not a playerError was sent. httpStatus is the first
        // HttpResponseException status in the cause chain, or null.
        String localizedMessage3 = playbackException.getLocalizedMessage();
        if (localizedMessage3 == null) {
            localizedMessage3 = "Unknown Media3 playback error";
        }
        String errorCodeName = playbackException.getErrorCodeName();
        Integer httpStatus;
        while (true) {
            if (th == null) {
                httpStatus = null;
                break;
            }
            if (th instanceof HttpResponseException) {
                httpStatus = ((HttpResponseException) th).responseCode;
                break;
            }
            th = th.getCause();
        }
        String cause = VideoPlayerView.describeCause(playbackException);
        EventBridge.sendEvent(Maps.mapOf(new Pair2("event", "error"), new Pair2("message", localizedMessage3), new Pair2("errorCodeName", errorCodeName), new Pair2("httpStatus", httpStatus), new Pair2("cause", cause)));
        this.player.publishState();
    }

    /**
     * Points the reporter at reporterSource and runs a notify task on its executor. It then
     * schedules a report reportDelaySteps times 200 ahead; for example, 3 steps gives 600.
     */
    @Override // unnamed.PlayerListener
    public final void onTracksChanged(int i, PlaybackTimeline playerChange) {
        VideoPlayerView videoPlayerView = this.player;
        PlaybackReporter reporter = videoPlayerView.reporter;
        reporter.source = videoPlayerView.reporterSource;
        PlaybackReporter.executor.execute(new NotifyTask(reporter, 0));
        videoPlayerView.reporter.schedule(videoPlayerView.reportDelaySteps * 200);
    }

    /**
     * Turns a cue group into the cues shown on screen. It finds the selected text track's format,
     * resets default line positions from tx3g and SubRip, and merges text cues that share a
     * layout. It then applies cueStyle and hands the list to the custom subtitle view or to
     * captionLayout.
     */
    @Override // unnamed.PlayerListener
    public final void onCues(TimestampedList cueGroup) {
        cueGroup.getClass();
        VideoPlayerView videoPlayerView = this.player;
        ArrayList textTracks = videoPlayerView.getTracks(3);
        int size = textTracks.size();
        int i = 0;
        Object obj;
        TrackRef trackInfo;
        TrackSelectionController trackSelector;
        // Find the selected text track
        do {
            if (i >= size) {
                obj = null;
                break;
            }
            obj = textTracks.get(i);
            i++;
            trackInfo = (TrackRef) obj;
            trackSelector = videoPlayerView.trackSelector;
            // trackSelector must be set before cues arrive; a null selector throws on the first
            // text track checked.
            if (trackSelector == null) {
                Checks.throwUninitialized("trackSelector");
                throw null;
            }
        } while (!trackSelector.isTrackSelected(trackInfo.group, trackInfo.trackIndex));
        // obj stays null when no text track is selected, and format is then null, which leaves
        // every cue's position as it came.
        TrackRef selectedTrack = (TrackRef) obj;
        Format format;
        if (selectedTrack != null) {
            format = selectedTrack.group.formats[selectedTrack.trackIndex];
        } else {
            format = null;
        }
        ImmutableArrayList cues = cueGroup.cues;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(cues, 10));
        int count = cues.size;
        int i1 = 0;
        while (i1 < count) {
            Object next = cues.get(i1);
            i1++;
            Cue cue = (Cue) next;
            float line = cue.line;
            int lineAnchor = cue.lineAnchor;
            String mimeType;
            // When the track's sample mime type is application/x-media3-cues, its codecs string
            // serves as the mime type for the checks below. Otherwise the sample mime type is
            // used, or null without a format.
            if (Checks.areEqual(format != null ? format.sampleMimeType : null, "application/x-media3-cues")) {
                mimeType = format.codecs;
            } else if (format != null) {
                mimeType = format.sampleMimeType;
            } else {
                mimeType = null;
            }
            // Reset the default positions that tx3g and SubRip decoders assign
            adjust: {
                if (cue.bitmap == null && cue.lineType == 0) {
                    if (Checks.areEqual(mimeType, "application/x-quicktime-tx3g")) {
                        if (line == 0.85f && lineAnchor == 0) {
                            CueBuilder builder = cue.buildUpon();
                            builder.line = -3.4028235E38f;
                            builder.lineType = Integer.MIN_VALUE;
                            builder.lineAnchor = Integer.MIN_VALUE;
                            cue = builder.build();
                        }
                    } else if (Checks.areEqual(mimeType, "application/x-subrip")) {
                        float newLine;
                        if (line == 0.08f && lineAnchor == 0) {
                            newLine = 0.0f;
                        } else {
                            if (line != 0.92f || lineAnchor != 2) {
                                break adjust;
                            }
                            newLine = 1.0f;
                        }
                        CueBuilder builder = cue.buildUpon();
                        builder.line = newLine;
                        builder.lineType = 0;
                        cue = builder.build();
                    }
                }
            }
            arrayList.add(cue);
        }
        CueTextJoiner joiner = CueTextJoiner.INSTANCE;
        // Merge text cues that share the same layout into one cue
        if (arrayList.size() >= 2) {
            HashMap hashMap = new HashMap();
            HashMap hashMap2 = new HashMap();
            ArrayList arrayList2 = new ArrayList(arrayList.size());
            int size2 = arrayList.size();
            int i2 = 0;
            loop4: while (i2 < size2) {
                Object next = arrayList.get(i2);
                i2++;
                Cue cue = (Cue) next;
                cue.getClass();
                CharSequence charSequence = cue.text;
                // Only cues with non-blank text, no bitmap and verticalType Integer.MIN_VALUE get
                // a key, built from every layout field. Other cues get null and pass through as
                // they are.
                CueKey cueKey = (cue.bitmap == null && cue.verticalType == Integer.MIN_VALUE && charSequence != null && !Lines.isBlank(charSequence))
                        ? new CueKey(cue.textAlignment, cue.multiRowAlignment, cue.line, cue.lineType, cue.lineAnchor, cue.position, cue.positionAnchor, cue.size, cue.windowColorSet, cue.windowColor, cue.textSizeType, cue.textSize, cue.shearDegrees, cue.zIndex)
                        : null;
                // The first cue with a given key keeps its own slot in arrayList2, and that slot's
                // index is stored in hashMap. A later cue with the same key adds its text to that
                // slot's list in hashMap2 instead of taking a slot of its own.
                Integer num = cueKey != null ? (Integer) hashMap.get(cueKey) : null;
                if (num == null) {
                    if (cueKey != null) {
                        hashMap.put(cueKey, Integer.valueOf(arrayList2.size()));
                    }
                    arrayList2.add(cue);
                    continue;
                }
                if (charSequence == null) {
                    Checks.illegalState("Required value was null.");
                    return;
                }
                Object obj2 = hashMap2.get(num);
                if (obj2 == null) {
                    CharSequence charSequence2 = ((Cue) arrayList2.get(num.intValue())).text;
                    if (charSequence2 == null) {
                        Checks.illegalState("Required value was null.");
                        return;
                    }
                    // Each list starts with the slot owner's text, so the joined result keeps the
                    // first cue's line in front.
                    obj2 = MediaTimeline.mutableListOf(new CharSequence[]{charSequence2});
                    hashMap2.put(num, obj2);
                }
                List list = (List) obj2;
                // Texts already in the slot's list, compared by content, are skipped, so a
                // repeated line appears once.
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (Lines.contentEquals((CharSequence) it.next(), charSequence)) {
                            continue loop4;
                        }
                    }
                }
                list.add(charSequence);
            }
            // Only slots that gathered 2 or more texts are rebuilt, with joiner.join of the list
            // and no bitmap. For example, cues "A", "B", "A" with the same layout become one cue
            // built from ["A", "B"] in the first cue's slot.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
                int intValue = ((Number) entry.getKey()).intValue();
                List list2 = (List) entry.getValue();
                if (list2.size() >= 2) {
                    CueBuilder builder = ((Cue) arrayList2.get(intValue)).buildUpon();
                    builder.text = (CharSequence) joiner.join(list2);
                    builder.bitmap = null;
                    arrayList2.set(intValue, builder.build());
                }
            }
            arrayList = arrayList2;
        }
        ArrayList<Cue> arrayList3 = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList, 10));
        int size3 = arrayList.size();
        int i3 = 0;
        while (i3 < size3) {
            Object next = arrayList.get(i3);
            i3++;
            // Styling runs after merging, so each merged cue is styled once with the view's
            // cueStyle.
            arrayList3.add(CueStyler.applyStyle((Cue) next, videoPlayerView.cueStyle));
        }
        // When a customSubtitleView exists, captionLayout is never updated; if that view is
        // disabled, the cues are dropped.
        CustomSubtitleView cueRenderer = videoPlayerView.customSubtitleView;
        if (cueRenderer != null) {
            if (!cueRenderer.enabled) {
                return;
            }
            cueRenderer.cues = arrayList3;
            cueRenderer.refresh();
            return;
        }
        videoPlayerView.captionLayout.setCues(arrayList3);
    }

    /**
     * Stores width, height and pixel ratio on the view, then recomputes the aspect ratio and
     * layout with reason "size", and reports the new size in a videoSizeChanged event.
     */
    @Override // unnamed.PlayerListener
    public final void onVideoSizeChanged(VideoSize videoSize) {
        videoSize.getClass();
        VideoPlayerView videoPlayerView = this.player;
        int i = videoSize.width;
        videoPlayerView.videoWidth = i;
        int i2 = videoSize.height;
        videoPlayerView.videoHeight = i2;
        float f = videoSize.pixelWidthHeightRatio;
        videoPlayerView.pixelAspectRatio = f;
        videoPlayerView.updateAspectRatio();
        VideoPlayerView.updateLayout(videoPlayerView);
        VideoPlayerView.applyLayout(videoPlayerView, VideoPlayerView.currentLayout(videoPlayerView), "size");
        Handler handler = EventBridge.handler;
        EventBridge.sendEvent(Maps.mapOf(new Pair2("event", "videoSizeChanged"), new Pair2("width", Integer.valueOf(i)), new Pair2("height", Integer.valueOf(i2)), new Pair2("pixelWidthHeightRatio", Float.valueOf(f))));
    }

    /**
     * Marks the first frame for the active session in decoderFailures, which turns off the
     * terminal decoder-failure report in onPlayerError for that session. It then reports the
     * position, reapplies the layout with reason "firstFrame" and calls onVideoReady.
     */
    @Override // unnamed.PlayerListener
    public final void onRenderedFirstFrame() {
        VideoPlayerView videoPlayerView = this.player;
        Number sessionId = (Integer) videoPlayerView.liveSync.activeSessionId;
        if (sessionId != null) {
            DecoderFailureTracker decoderFailures = videoPlayerView.decoderFailures;
            int intValue = sessionId.intValue();
            Integer num = decoderFailures.sessionId;
            // The flag is set only when decoderFailures tracks the same session id as liveSync; a
            // different or null id leaves it unchanged.
            if (num != null && num.intValue() == intValue) {
                decoderFailures.firstFrameRendered = true;
            }
        }
        Handler handler = EventBridge.handler;
        Pair2[] pairs = {new Pair2("event", "firstFrameRendered"), new Pair2("positionMs", videoPlayerView.player.getCurrentPosition())};
        EventBridge.sendEvent(Maps.mapOf(pairs));
        VideoPlayerView.applyLayout(videoPlayerView, VideoPlayerView.currentLayout(videoPlayerView), "firstFrame");
        videoPlayerView.onVideoReady();
    }
}
