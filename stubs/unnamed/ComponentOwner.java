// Stands in for AndroidX's LifecycleOwner.
package unnamed;

public interface ComponentOwner {
    OwnerLifecycle getLifecycle();
}
