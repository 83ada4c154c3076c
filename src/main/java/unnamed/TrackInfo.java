package unnamed;

// The type of VideoPlayerView.trackInfo, which the view declares and no code reads.
public final class TrackInfo {
}
