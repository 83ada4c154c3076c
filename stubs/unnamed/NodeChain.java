// Stand-in for Compose's NodeChain.
package unnamed;

public final class NodeChain {
    public UiNode head;
    public TailNode tail;
}
