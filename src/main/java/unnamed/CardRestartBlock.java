/*
 * Redraws one card by calling MiscUtils.RenderCard again with the icon, label, click action,
 * modifier, size and corner setting it was built with.
 */
package unnamed;

public final class CardRestartBlock implements BinaryFunction {
    public final VectorIcon icon;
    public final String label;
    public final Action onClick;
    public final UiModifier modifier;
    public final float size;
    public final boolean rounded;
    public final int changed;
    public final int defaults;

    public CardRestartBlock(VectorIcon icon, String label, Action onClick, UiModifier modifier, float size, boolean rounded, int changed, int defaults) {
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.size = size;
        this.rounded = rounded;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object ignored) {
        ComposerState composer = (ComposerState) composerArg;
        // Bit 1 is always set in the changed flags passed on, whatever was stored, and the second
        // argument is ignored.
        MiscUtils.RenderCard(icon, label, onClick, modifier, size, rounded, composer, changed | 1, defaults);
        return null;
    }
}
