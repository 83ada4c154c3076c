package unnamed;

// The type of VideoPlayerView.secondarySubtitleMode, which the view declares and no code reads.
public final class SecondarySubtitleMode {
}
