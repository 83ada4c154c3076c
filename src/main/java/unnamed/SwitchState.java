package unnamed;

// Where the controller's display-mode switch stands and which mode it targets.
public final class SwitchState {
    public SwitchPhase phase = SwitchPhase.IDLE;
    public Integer target;
    public boolean waiting;
}
