package unnamed;

// The type of VideoPlayerView.externalRenderer, which the view declares and nothing sets.
public final class ExternalSubtitleRenderer {
}
