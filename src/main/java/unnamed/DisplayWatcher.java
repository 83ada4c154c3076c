package unnamed;

// The type of VideoPlayerView.displayWatcher, which the view declares and no code reads.
public final class DisplayWatcher {
}
