// Stands in for DataStore's migration block: collects each migration's clean-up task.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CollectTasksBlock {
    public final List source;
    public final ArrayList<SuspendTask> tasks;

    public CollectTasksBlock(List source, ArrayList<SuspendTask> tasks, CoroutineContinuation completion, int arity) {
        this.source = source;
        this.tasks = tasks;
    }

    public void collect() {
        for (Object task : source) {
            tasks.add((SuspendTask) task);
        }
    }
}
