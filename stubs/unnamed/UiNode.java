// Stand-in for Compose's Modifier.Node: its place in the node chain and in the layout tree.
package unnamed;

public class UiNode {
    public boolean attached;
    public UiNode parent;
    public UiNode child;
    public int kindSet;
    public int aggregateChildKindSet;
    public AndroidOwner owner;
    public LayoutTreeNode layoutNode;
}
