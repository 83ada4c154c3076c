package unnamed;

// A load that waits for its first tracks before it starts: the session it belongs to, whether it
// plays once started, and the display mode resolved for it.
public final class StartupController {
    public final Object cancelHandle = new CancelHandle();
    public final Object stateMachine = new StartupState();
    public final Object resolvedMode = new ValueHolder();
    public Object sessionId;
    public Object pendingCallback;
    public boolean autoPlay;
    public boolean started;

    public final boolean acceptsSession(int id) {
        Integer current = (Integer) sessionId;
        return !started && current != null && current.intValue() == id;
    }

    public final boolean isWaiting() {
        return ((StartupState) stateMachine).phase == StartupPhase.WAITING;
    }
}
