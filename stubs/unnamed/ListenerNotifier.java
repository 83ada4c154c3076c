// Stands in for Play services cast's listener notifier: tells a callback, or reports that it failed.
package unnamed;

public interface ListenerNotifier {
    void notifyListener(Object listener);

    void notifyFailure();
}
