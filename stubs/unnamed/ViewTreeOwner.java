// Stands in for a renamed view-tree lifecycle owner.
package unnamed;

public class ViewTreeOwner implements ComponentOwner {
    public final OwnerLifecycle lifecycle = new OwnerLifecycle();

    @Override
    public OwnerLifecycle getLifecycle() {
        return lifecycle;
    }
}
