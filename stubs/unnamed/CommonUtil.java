// Stand-in for Media3's Util/Assertions and Compose's activeChild lookup.
package unnamed;

import java.util.Locale;

public final class CommonUtil {
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static String toLowerInvariant(String text) {
        return text.toLowerCase(Locale.US);
    }

    // The first focus node below this one that holds or contains focus.
    public static FocusNode activeChild(FocusNode node) {
        for (UiNode child = node.child; child != null; child = child.child) {
            if (child instanceof FocusNode && ((FocusNode) child).getFocusState() != FocusState.Inactive) {
                return (FocusNode) child;
            }
        }
        return null;
    }
}
