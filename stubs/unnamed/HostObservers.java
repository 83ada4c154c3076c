// Stands in for Compose UI's owner snapshot observer (a plain stand-in: no snapshot state, so a block just runs).
package unnamed;

public final class HostObservers {
    public static ObserverOwner forHost(AndroidViewHost host) {
        return host.owner;
    }

    public void observe(Object scope, HostCallbacks onChanged, Callback0 block) {
        block.invoke();
    }
}
