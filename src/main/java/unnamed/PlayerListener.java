package unnamed;

public interface PlayerListener {
    MediaSource createMediaSource(MediaItem item);

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }
}
