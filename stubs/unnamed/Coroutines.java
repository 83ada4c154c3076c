// Stands in for the renamed Kotlin and Compose helpers that the callers reach statically (lazy, Material's Button, ...).
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class Coroutines {
    private Coroutines() {}

    public static Action lazy(LazyThreadSafetyMode mode, Action initializer) {
        Object[] cell = new Object[1];
        boolean[] done = new boolean[1];
        return () -> {
            if (!done[0]) {
                cell[0] = initializer.run();
                done[0] = true;
            }
            return cell[0];
        };
    }

    public static void iconButton(Action onClick, UiModifier modifier, boolean selected, CornerShape shape, Object colors, Object border, Object padding,
            Object content, ComposerState composer, int changed) {
        composer.button(onClick, content);
    }

    // Kotlin's Job detach: the job no longer belongs to its parent.
    public static void detach(ChildJob job) {
        job.detached = true;
    }

    // Compose's node detach.
    public static void detach(Node node) {
        node.attached = false;
    }

    // Compose's currentValueOf: the node's value of a composition local.
    public static Object readLocal(ViewState node, Object key) {
        return node.locals.get(key);
    }
}
