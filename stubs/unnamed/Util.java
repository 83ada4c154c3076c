// Stands in for OkHttp's internal Util: the empty byte array and the discard of an unread body.
package unnamed;

public final class Util {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Util() {}

    // Reads the source to its end unless that takes longer than timeoutMillis; true when it ended.
    public static boolean discard(AbstractSource source, int timeoutMillis) {
        long deadline = System.nanoTime() + timeoutMillis * 1_000_000L;
        while (source.read(BufferSegment.SIZE, new Buffer()) != -1L) {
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
