/*
 * Holds the arguments of one labeled-list render so it can run again: invoking it with a composer
 * state calls MiscUtils.RenderLabeledList with them, ignores the second argument and returns null.
 */
package unnamed;

import java.util.List;

public final class LabeledListRestartBlock implements BinaryFunction {
    public final String title;
    public final List items;
    public final Action onDismiss;
    public final Action onConfirm;
    public final Allocator onSelect;
    public final int changed;
    public final int defaults;

    public LabeledListRestartBlock(String title, List items, Action onDismiss, Action onConfirm, Allocator onSelect, int changed, int defaults) {
        this.title = title;
        this.items = items;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object ignored) {
        ComposerState composer = (ComposerState) composerArg;
        // The changed flags go on with their lowest bit set; the defaults pass unchanged.
        MiscUtils.RenderLabeledList(title, items, onDismiss, onConfirm, onSelect, composer, changed | 1, defaults);
        return null;
    }
}
