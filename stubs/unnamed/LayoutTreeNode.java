// Stands in for Compose UI's LayoutNode (a plain stand-in; Compose is not served): it records a remeasure request.
package unnamed;

public class LayoutTreeNode {
    public boolean measurePending;
    public final NodeChain nodes = new NodeChain();
    public LayoutTreeNode parent;

    public void remeasure() {
        measurePending = true;
    }

    public LayoutTreeNode parentNode() {
        return parent;
    }
}
