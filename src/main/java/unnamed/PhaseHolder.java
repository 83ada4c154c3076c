package unnamed;

/** The current phase of the frame-rate decision; it is finished once locked. */
public final class PhaseHolder {
    public volatile Object state = Phase.WAITING;

    public boolean isFinished() {
        return state == Phase.LOCKED;
    }
}
