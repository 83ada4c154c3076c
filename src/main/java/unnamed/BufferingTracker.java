package unnamed;

// The type of VideoPlayerView.bufferingTracker, which the view declares and no code reads.
public final class BufferingTracker {
}
