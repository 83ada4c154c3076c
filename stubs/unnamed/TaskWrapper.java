// Stands in for Firebase's thread-factory task, which applies the factory's priority and StrictMode policy before it runs the task.
package unnamed;

import android.os.Process;
import android.os.StrictMode;

public final class TaskWrapper implements Runnable {
    public final int kind;
    public final NamedThreadFactory factory;
    public final Runnable task;

    public TaskWrapper(int kind, NamedThreadFactory factory, Runnable task) {
        this.kind = kind;
        this.factory = factory;
        this.task = task;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.factory.priority);
        if (this.factory.threadPolicy != null) {
            StrictMode.setThreadPolicy(this.factory.threadPolicy);
        }
        this.task.run();
    }
}
