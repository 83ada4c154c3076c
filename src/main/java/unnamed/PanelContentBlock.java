/*
 * invoke draws the scale and three buttons. The minus and plus buttons go through step, which
 * rounds the new value and reports it to onChange; Apply reports the value to onApply and then
 * dismisses.
 */
package unnamed;

// The scale dialog's body: the scale, steps of 0.1 down and up reported to onChange, and Apply reporting it to onApply.
public final class PanelContentBlock implements BinaryFunction {
    public final PanelState state;
    public final FloatState scaleState;
    public final Allocator onApply;
    public final Allocator onChange;
    public final Action onDismiss;

    public PanelContentBlock(PanelState state, FloatState scaleState, Allocator onApply, Allocator onChange, Action onDismiss) {
        this.state = state;
        this.scaleState = scaleState;
        this.onApply = onApply;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        ComposerState composer = (ComposerState) composerArg;
        composer.text(scaleState.value + "x");
        composer.button(() -> step(-0.1F), new TextBlock(4, "-"));
        composer.button(() -> step(0.1F), new TextBlock(4, "+"));
        composer.button(() -> {
            // onApply receives the value before onDismiss runs, and the button's action returns
            // whatever onDismiss returns.
            onApply.map(scaleState.value);
            return onDismiss.run();
        }, new TextBlock(4, "Apply"));
        return null;
    }

    private Object step(float delta) {
        // Rounding to tenths keeps float sums from drifting: 1.2 - 0.1 gives 11.0 after the
        // multiply, which rounds to 11, giving 1.1.
        scaleState.value = Math.round((scaleState.value + delta) * 10.0F) / 10.0F;
        return onChange.map(scaleState.value);
    }
}
