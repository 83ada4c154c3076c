package unnamed;

// The type of VideoPlayerView.sessionConnector, which the view declares and no code reads.
public final class SessionConnector {
}
