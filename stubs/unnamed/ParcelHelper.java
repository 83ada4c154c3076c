// Stands in for Play services' SafeParcelWriter constants: MARKER heads an object header.
package unnamed;

public final class ParcelHelper {
    public static final int MARKER = 20293;

    private ParcelHelper() {}
}
