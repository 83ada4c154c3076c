// Stand-in for Play services' TaskCompletionSource: completes once with a result or an exception.
package unnamed;

public final class TaskSource {
    public Object result;
    public Exception exception;
    public boolean complete;

    public void setResult(Object result) {
        checkNotComplete();
        this.result = result;
    }

    public void setException(Exception exception) {
        checkNotComplete();
        this.exception = exception;
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }
}
