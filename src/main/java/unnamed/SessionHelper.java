package unnamed;

// The type of VideoPlayerView.sessionHelper, which the view declares and no code reads.
public final class SessionHelper {
}
