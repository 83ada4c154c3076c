// Stands in for the deferred capability callback: clears the deferral and tells the listener.
package unnamed;

public final class DeferredRouteCallback implements Runnable {
    private final AudioOutputOwner owner;
    private final AudioSinkListener listener;

    public DeferredRouteCallback(int kind, AudioOutputOwner owner, AudioSinkListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.y = null;
        RouteChangeState state = owner.s;
        if (state.e) {
            state.e = false;
            state.f = false;
            if (!state.d) {
                state.a();
            }
        }
        listener.q();
    }
}
