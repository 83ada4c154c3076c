/*
 * Wraps a node through DelegatingNode; `clone` hands out `copy()` rather than Object.clone.
 */
package unnamed;

public final class ValueWrapper extends DelegatingNode implements Duplicable {
    public ValueWrapper(Node node) {
        super(node);
    }

    @Override
    public final Node getNode() {
        return this.node;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
