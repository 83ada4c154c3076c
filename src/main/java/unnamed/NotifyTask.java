package unnamed;

// Kind 0 marks the reporter's current source as the one notified.
public final class NotifyTask implements Runnable {
    public final PlaybackReporter reporter;
    public final int kind;

    public NotifyTask(PlaybackReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        reporter.notifiedSource = reporter.source;
    }
}
