// Stands in for the renamed Kotlin and Compose helpers that the callers reach statically (lazy, Material's Button, ...).
package unnamed;

public final class Coroutines {
    private Coroutines() {}

    public static Action a0(yi2 mode, Action initializer) {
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
}
