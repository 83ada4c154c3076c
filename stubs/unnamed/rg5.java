// Stands in for OkHttp's internal Util: the empty byte array and the discard of an unread body.
package unnamed;

public final class rg5 {
    public static final byte[] a = new byte[0];

    private rg5() {}

    // Reads the source to its end unless that takes longer than timeoutMillis; true when it ended.
    public static boolean q(q02 source, int timeoutMillis) {
        long deadline = System.nanoTime() + timeoutMillis * 1_000_000L;
        while (source.C(BufferSegment.SIZE, new Buffer2()) != -1L) {
            if (System.nanoTime() - deadline >= 0) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
