// Stand-in for Compose's internal error helper.
package unnamed;

public final class NodeErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
