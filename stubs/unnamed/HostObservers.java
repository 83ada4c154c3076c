// Stands in for Compose UI's owner snapshot observer (a plain stand-in: no snapshot state, so a block just runs).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class HostObservers {
    public static ObserverOwner forHost(AndroidViewHost host) {
        return host.owner;
    }

    public void observe(Object scope, HostCallbacks onChanged, Function0 block) {
        block.invoke();
    }
}
