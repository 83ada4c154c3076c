/*
 * invoke calls MiscUtils.RenderPanel again with the stored state and the dismiss, change and apply
 * callbacks, passing changed with its lowest bit set; the second argument of invoke is not used.
 */
package unnamed;

public final class PanelRestartBlock implements BinaryFunction {
    public final PanelState state;
    public final Action onDismiss;
    public final Allocator onChange;
    public final Allocator onApply;
    public final int changed;

    public PanelRestartBlock(PanelState state, Action onDismiss, Allocator onChange, Allocator onApply, int changed) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onApply = onApply;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object ignored) {
        ComposerState composer = (ComposerState) composerArg;
        MiscUtils.RenderPanel(state, onDismiss, onChange, onApply, composer, changed | 1);
        return null;
    }
}
