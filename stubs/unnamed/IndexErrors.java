// Stand-in for Kotlin's index-out-of-bounds thrower.
package unnamed;

public final class IndexErrors {
    public static void outOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
