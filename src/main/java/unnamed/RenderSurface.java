package unnamed;

// The type of VideoPlayerView.renderSurface, which the view declares and no code reads.
public final class RenderSurface {
}
