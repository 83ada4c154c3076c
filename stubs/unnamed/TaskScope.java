// Stands in for DataStore's InitializerApi: hands the collected clean-up tasks' block over to run.
package unnamed;

public interface TaskScope {
    void launchAll(CollectTasksBlock block);
}
