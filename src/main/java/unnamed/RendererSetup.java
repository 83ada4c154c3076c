package unnamed;

// The type of VideoPlayerView.rendererSetup, which the view declares and no code reads.
public final class RendererSetup {
}
