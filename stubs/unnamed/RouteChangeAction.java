// Stands in for what the audio route debounce does with a capability change; the order is the dispatch order.
package unnamed;

public enum RouteChangeAction {
    FORWARD,
    DEFER,
    SWALLOW
}
