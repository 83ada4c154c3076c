// Stands in for AndroidX Activity's ActivityResultContract.SynchronousResult: a result known without launching.
package unnamed;

public final class ResultPayload {
    public final Object value;

    public ResultPayload(Object value) {
        this.value = value;
    }
}
