// Stands in for Kotlin's array helpers (renamed): B0 is copyInto.
package unnamed;

public final class nl {
    private nl() {}

    public static void B0(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
