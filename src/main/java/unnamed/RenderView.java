package unnamed;

// The type of VideoPlayerView.renderView, which the view declares and no code reads.
public final class RenderView {
}
