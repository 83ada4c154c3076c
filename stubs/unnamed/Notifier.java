// Stands in for a renamed helper that releases whoever waits on a signal.
package unnamed;

public final class Notifier {
    private Notifier() {}

    public static void signal(Signal signal) {
        signal.latch.countDown();
    }
}
