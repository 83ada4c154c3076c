// Stands in for media3's ListenerSet: events are queued, then sent to every listener not released when flushed.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    public final CopyOnWriteArraySet<ListenerHolder> holders = new CopyOnWriteArraySet<>();
    public final ArrayDeque<Runnable> queued = new ArrayDeque<>();

    public void add(Object listener) {
        holders.add(new ListenerHolder(listener));
    }

    public void queueEvent(int flag, ListenerEvent event) {
        queued.add(new DispatchRunnable(holders, flag, event, 5));
    }

    public void flushEvents() {
        while (!queued.isEmpty()) {
            queued.poll().run();
        }
    }
}
