// Stand-in for Material's AlertDialog and Compose's hidden-semantics check.
package unnamed;

public final class DialogUi {
    public static void alertDialog(Action onDismiss, Object confirmButton, Object modifier, Object title, Object text, Object dismissButton,
            long containerColor, long iconColor, long titleColor, long textColor, Object properties, ComposerState composer, int changed) {
        // Unlike Material's AlertDialog, no dialog appears; it only calls the non-null slots.
        for (Object slot : new Object[] {title, text, confirmButton, dismissButton}) {
            if (slot != null) {
                ((BinaryFunction) slot).invoke(composer, 0);
            }
        }
    }

    public static boolean isHidden(SemanticsItem item) {
        return item.unmergedConfig.entries.contains(SemanticsKeys.HIDDEN);
    }
}
