// Stand-in for Compose's RecomposeScope: the block that recomposes a group, and its owner.
package unnamed;

public final class RecomposeScope {
    public Object updateBlock;
    public CompositionOwner owner;
}
