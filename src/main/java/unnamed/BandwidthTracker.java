package unnamed;

// The type of VideoPlayerView.bandwidthTracker, which the view declares and no code reads.
public final class BandwidthTracker {
}
