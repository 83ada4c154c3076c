package unnamed;

// The type of VideoPlayerView.settings, which the view declares and no code reads.
public final class PlayerSettings {
}
