// Stands in for androidx.collection's error helpers (renamed): l throws IndexOutOfBoundsException.
package unnamed;

public final class vz0 {
    private vz0() {}

    public static void l(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
