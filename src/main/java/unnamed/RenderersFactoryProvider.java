package unnamed;

// Kind 15: hands the player builder the view's renderers factory.
public final class RenderersFactoryProvider {
    public final int kind;
    public final SubtitleRenderersFactory factory;
    public final VideoPlayerView view;

    public RenderersFactoryProvider(int kind, SubtitleRenderersFactory factory, VideoPlayerView view) {
        this.kind = kind;
        this.factory = factory;
        this.view = view;
    }
}
