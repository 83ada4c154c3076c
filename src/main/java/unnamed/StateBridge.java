package unnamed;

// The type of VideoPlayerView.stateBridge, which the view declares and no code reads.
public final class StateBridge {
}
