// Stands in for media3 session's MediaControllerImplBase: the session binder and the controller's stub.
package unnamed;

public final class ControllerImpl {
    public SessionBinder sessionBinder;
    public final Object callbackStub;

    public ControllerImpl(SessionBinder sessionBinder, Object callbackStub) {
        this.sessionBinder = sessionBinder;
        this.callbackStub = callbackStub;
    }
}
