// Stand-in for Compose's node and state helpers.
package unnamed;

public final class NodeUtil {
    public static AndroidOwner requireOwner(UiNode node) {
        if (node.owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return node.owner;
    }

    public static LayoutTreeNode requireLayoutNode(UiNode node) {
        // Compose throws here for a detached node; this stub returns the field, possibly null.
        return node.layoutNode;
    }

    public static UiNode popOrNull(NodeVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        UiNode last = (UiNode) stack.content[stack.size - 1];
        stack.content[--stack.size] = null;
        return last;
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static FloatState floatStateOf(float value) {
        return new FloatState(value);
    }
}
