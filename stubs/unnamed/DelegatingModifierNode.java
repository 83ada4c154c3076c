// Stand-in for Compose's DelegatingNode: a node whose work is done by a chain of delegates.
package unnamed;

public class DelegatingModifierNode extends UiNode {
    public UiNode delegate;
}
