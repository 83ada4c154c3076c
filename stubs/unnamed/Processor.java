// Stands in for WorkManager's Processor (the work engine is not rebuilt): keeps the work ids that are running.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Processor {
    public final Set<String> running = new LinkedHashSet<>();
    public int lastStopReason = -1;

    public synchronized boolean startWork(StartStopToken token, RuntimeExtras extras) {
        return running.add(token.workSpecId);
    }

    public synchronized boolean stopWork(StartStopToken token, int reason) {
        lastStopReason = reason;
        return running.remove(token.workSpecId);
    }
}
