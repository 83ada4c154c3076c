// Stands in for media3's ListenerSet.Event: what one listener is told.
package unnamed;

public interface ListenerEvent {
    void invoke(Object listener);
}
