// Stands in for OkHttp's parse failure of a header value.
package unnamed;

public final class ParseErrors {
    public static void failWithInput(String input, String message) {
        throw new IllegalArgumentException(message + input + '"');
    }
}
