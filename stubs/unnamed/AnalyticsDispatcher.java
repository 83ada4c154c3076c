// Stands in for the media engine's AnalyticsCollector: the analytics listeners a player reports to.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsDispatcher {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}
