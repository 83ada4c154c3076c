// Stands in for a renamed library queue of keyed entries: the head, the entry of each key, and the ones processed.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EntryQueue {
    public QueueEntry current;
    public final Map<Object, QueueEntry> entriesByKey = new HashMap<>();
    public boolean running;
    public final List<QueueEntry> processed = new ArrayList<>();

    public void process(QueueEntry entry) {
        processed.add(entry);
    }
}
