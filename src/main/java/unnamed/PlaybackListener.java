package unnamed;

/** Told when a time-shifted period starts or stops taking part in playback. */
public interface PlaybackListener {
    void onStateChanged();
}
