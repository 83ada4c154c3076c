// Stands in for a renamed coroutine job's state: whether it started and whether it finished.
package unnamed;

public class RequestState {
    public boolean started;
    public boolean done;

    public boolean hasStarted() {
        return started;
    }

    public boolean isDone() {
        return done;
    }
}
