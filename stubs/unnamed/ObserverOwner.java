// Stands in for Compose UI's Owner, the composition's root view, as far as its snapshot observer.
package unnamed;

public final class ObserverOwner {
    public final HostObservers observer = new HostObservers();
}
