/*
 * The two public constructors pick the role, and invoke then either calls MiscUtils.RenderList or
 * draws the items and an optional button itself.
 */
package unnamed;

import java.util.List;

// Either recomposes the list dialog, or is the labeled list's body: the items and, with a confirm action, an OK button.
public final class ListBlock implements BinaryFunction {
    public final boolean restart;
    public final List items;
    public final Action onDismiss;
    public final Action confirm;
    public final Allocator onSelect;
    public final int changed;

    public ListBlock(List items, Action onDismiss, Allocator onSelect, int changed) {
        this(true, items, onDismiss, null, onSelect, changed);
    }

    public ListBlock(Action confirm, List items, Allocator onSelect, int changed) {
        this(false, items, null, confirm, onSelect, changed);
    }

    /**
     * Only one of onDismiss and confirm is ever set; restart records which public constructor ran.
     */
    private ListBlock(boolean restart, List items, Action onDismiss, Action confirm, Allocator onSelect, int changed) {
        this.restart = restart;
        this.items = items;
        this.onDismiss = onDismiss;
        this.confirm = confirm;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object ignored) {
        ComposerState composer = (ComposerState) composerArg;
        if (restart) {
            // The stored items and callbacks go back to MiscUtils.RenderList, with changed passed
            // with its lowest bit set.
            MiscUtils.RenderList(items, onDismiss, onSelect, composer, changed | 1);
            return null;
        }
        ComposableBlock.showItems(composer, items, onSelect);
        // Without a confirm action only the items are shown, with no OK button under them.
        if (confirm != null) {
            composer.button(confirm, new TextBlock(4, "OK"));
        }
        return null;
    }
}
