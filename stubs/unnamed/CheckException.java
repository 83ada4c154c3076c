// Stand-in for androidx.window's WindowStrictModeException.
package unnamed;

public final class CheckException extends RuntimeException {
    public CheckException(String message) {
        super(message);
    }
}
