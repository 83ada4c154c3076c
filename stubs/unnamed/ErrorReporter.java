// Stands in for a renamed library error helper: report throws the error as a RuntimeException.
package unnamed;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
