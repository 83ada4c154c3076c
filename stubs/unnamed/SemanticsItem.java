// Stand-in for Compose's SemanticsNode. The stand-in tree has no children, so the merged config is the node's own.
package unnamed;

public final class SemanticsItem {
    public final Object outerNode;
    public final boolean mergingEnabled;
    public final Object layoutNode;
    public final SemanticsConfig unmergedConfig;

    public SemanticsItem(Object outerNode, boolean mergingEnabled, Object layoutNode, SemanticsConfig unmergedConfig) {
        this.outerNode = outerNode;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.unmergedConfig = unmergedConfig;
    }

    public SemanticsConfig getConfig() {
        return unmergedConfig;
    }

    public boolean isEligible() {
        return outerNode != null;
    }
}
