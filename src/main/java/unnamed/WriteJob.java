package unnamed;

// The type of VideoPlayerView.activeWrite, which the view declares and no code reads.
public final class WriteJob {
}
