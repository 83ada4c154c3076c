package unnamed;

// Kind 1 is the scale dialog's title, kind 0 shows the scale in use.
public final class PanelBlock implements BinaryFunction {
    public final PanelState state;
    public final int kind;

    public PanelBlock(PanelState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        ComposerState composer = (ComposerState) composerArg;
        Float scale = state.scale;
        composer.text(kind == 1 ? "Scale" : (scale != null ? scale : 1.0F) + "x");
        return null;
    }
}
