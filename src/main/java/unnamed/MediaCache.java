package unnamed;

// The type of VideoPlayerView.mediaCache, which the view declares and no code reads.
public final class MediaCache {
}
