// Stand-in for Compose's focus lambdas; kind 3 grants focus to the node.
package unnamed;

public final class FocusBlock implements Runnable {
    public final int kind;
    public final FocusNode node;

    public FocusBlock(int kind, FocusNode node) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public void run() {
        NodeUtil.requireOwner(node).getFocusOwner().activeNode = node;
    }
}
