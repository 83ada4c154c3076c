// Stands in for Coil's request helpers: the default error image and whether a request accepts an inexact size.
package unnamed;

public final class ImageRequests {
    public static final ErrorImageFactory DEFAULT_ERROR = new ErrorImageFactory();

    public static boolean allowInexactSize(ImageRequest request) {
        return request.inexactSize;
    }
}
