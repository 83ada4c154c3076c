// Stands in for WorkManager's TaskExecutor: its serial background executor.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    public final Executor r;

    public TaskExecutor(Executor serialExecutor) {
        this.r = serialExecutor;
    }
}
