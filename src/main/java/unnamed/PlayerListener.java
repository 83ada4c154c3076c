/*
 * Listener for player events. Every method is a default no-op, so an implementer overrides only
 * the events it needs. The events cover loading, playback parameters, repeat mode, track groups
 * and tracks, playback state, play-when-ready, position discontinuities, skip-silence, suppression
 * reasons, errors, cues, video size and the first rendered frame.
 */
package unnamed;

public interface PlayerListener {
    default void onLoadingChanged(boolean isLoading) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onTrackGroupsChanged(TrackGroups trackGroups) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    default void onTracksChanged(int reason, PlaybackTimeline timeline) {
    }

    default void onCues(TimestampedList cueGroup) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    default void onRenderedFirstFrame() {
    }
}
