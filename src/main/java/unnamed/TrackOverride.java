package unnamed;

// The type of VideoPlayerView.trackOverride, which the view declares and no code reads.
public final class TrackOverride {
}
