package unnamed;

// The type of VideoPlayerView.secondarySubtitleStyle, which the view declares and no code reads.
public final class SecondarySubtitleStyle {
}
