// Stands in for a renamed coroutine job: whether it was detached from its parent.
package unnamed;

public final class me {
    public boolean detached;
}
