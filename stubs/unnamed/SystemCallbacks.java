// Stands in for Coil's SystemCallbacks: the network monitor's online state.
package unnamed;

public final class SystemCallbacks {
    public boolean u = true;
    public boolean registered;

    public synchronized void a() {
        registered = true;
    }
}
