package unnamed;

// When the running switch started, 0 when none runs.
public final class SwitchTimer {
    public long startedAtMs;

    public void reset() {
        startedAtMs = 0L;
    }
}
