// Stands in for Coil's ErrorResult: a failed request with its error image and cause.
package unnamed;

public final class ErrorResult {
    public final Object drawable;
    public final ImageRequest request;
    public final Throwable throwable;

    public ErrorResult(Object drawable, ImageRequest request, Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }
}
