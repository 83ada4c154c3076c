// Stands in for a cancellation handle.
package unnamed;

public interface Cancellable {
    void cancel();
}
