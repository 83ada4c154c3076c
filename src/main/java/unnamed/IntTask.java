package unnamed;

// Kind 2 records a playback suppression reason on the reporter.
public final class IntTask implements Runnable {
    public final int value;
    public final int kind;
    public final PlaybackReporter reporter;

    public IntTask(int value, int kind, PlaybackReporter reporter) {
        this.value = value;
        this.kind = kind;
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        reporter.suppressionReason = value;
    }
}
