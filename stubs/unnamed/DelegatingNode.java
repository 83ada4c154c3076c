// Stands in for the base of the node wrappers: holds the wrapped node and copies itself.
package unnamed;

public abstract class DelegatingNode implements Cloneable {
    public Node2 inner;
    public Node node;

    public DelegatingNode(Node2 inner) {
        this.inner = inner;
    }

    public DelegatingNode(Node node) {
        this.node = node;
    }

    public Node2 getInner() {
        return inner;
    }

    public Node getNode() {
        return node;
    }

    public final Object duplicate() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final Object copy() {
        return duplicate();
    }
}
