package unnamed;

// The type of VideoPlayerView.mediaSourceProvider, which the view declares and no code reads.
public final class MediaSourceProvider {
}
