package unnamed;

// The dialogs' close button; kind tells which dialog it belongs to.
public final class ButtonBlock implements BinaryFunction {
    public final int kind;
    public final Action onDismiss;

    public ButtonBlock(int kind, Action onDismiss) {
        this.kind = kind;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        ComposerState composer = (ComposerState) composerArg;
        composer.button(onDismiss, new TextBlock(4, "Close"));
        return null;
    }
}
