package unnamed;

// The type of VideoPlayerView.textRenderer, which the view declares and no code reads.
public final class TextRendererBridge {
}
