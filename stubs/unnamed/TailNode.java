// Stand-in for Compose's tail node of a layout node's chain.
package unnamed;

public final class TailNode extends UiNode {
}
