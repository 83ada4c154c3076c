package unnamed;

// The type of VideoPlayerView.sourceFactory, which the view declares and no code reads.
public final class SourceFactory {
}
