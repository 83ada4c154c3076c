// Stands in for a renamed Compose holder of a task to run.
package unnamed;

public final class ScopeHolder {
    public final Runnable task;

    public ScopeHolder(Runnable task) {
        this.task = task;
    }
}
