/*
 * A DelegatingNode that exposes its wrapped node and implements clone by returning duplicate().
 */
package unnamed;

public final class CloneableDelegate extends DelegatingNode implements Duplicable {
    @Override
    public final Node2 getInner() {
        return this.inner;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public CloneableDelegate(Node2 node2) {
        super(node2);
    }
}
