/*
 * Each public constructor fills only its own fields and leaves the rest null or zero. invoke picks
 * its path from kind alone.
 */
package unnamed;

import java.util.List;

// Kind 0 lists the items, each a button reporting it to onSelect; kind 7 recomposes the icon-button dialog.
public final class ComposableBlock implements BinaryFunction {
    public final int kind;
    public final List items;
    public final Allocator onSelect;
    public final PanelState state;
    public final Action onDismiss;
    public final int changed;

    public ComposableBlock(int kind, List items, Allocator onSelect) {
        this(kind, items, onSelect, null, null, 0);
    }

    public ComposableBlock(PanelState state, Action onDismiss, int changed, int kind) {
        this(kind, null, null, state, onDismiss, changed);
    }

    private ComposableBlock(int kind, List items, Allocator onSelect, PanelState state, Action onDismiss, int changed) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
        this.state = state;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object ignored) {
        ComposerState composer = (ComposerState) composerArg;
        // Any kind other than 7 lists items, which needs items and onSelect, both left null by the
        // four-argument constructor.
        if (kind == 7) {
            MiscUtils.RenderIconButton(state, onDismiss, composer, changed | 1);
            return null;
        }
        showItems(composer, items, onSelect);
        return null;
    }

    static void showItems(ComposerState composer, List items, Allocator onSelect) {
        for (Object item : items) {
            // The lambda captures its own item, so each button reports that item. The label is
            // String.valueOf(item), so a null item reads "null".
            composer.button(() -> onSelect.map(item), new TextBlock(4, String.valueOf(item)));
        }
    }
}
