// Stands in for a coroutine job: whether it was detached from its parent.
package unnamed;

public final class ChildJob {
    public boolean detached;
}
