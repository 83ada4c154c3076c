// Stands in for the renamed library helpers that the callers reach statically (Okio's offset check, ...).
package unnamed;

public final class BundleFactory {
    private BundleFactory() {}

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
