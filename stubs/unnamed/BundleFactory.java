// Stands in for the renamed library helpers that the callers reach statically (Okio's offset check, ...).
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BundleFactory {
    private BundleFactory() {}

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    // The WebView support library's castToSuppLibClass: a boundary interface over the provider's handler.
    public static Object proxyFor(Class type, InvocationHandler handler) {
        return handler == null ? null : Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, handler);
    }

    // Kotlin's closeFinally: closes the resource, keeping the first error.
    public static void closeFinally(Object resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            ((AutoCloseable) resource).close();
        } catch (Throwable closeError) {
            if (cause == null) {
                BundleFactory.<RuntimeException>rethrow(closeError);
            }
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }

    // Compose's observeReads: runs the block (no snapshot state to observe in this stand-in).
    public static void observeReads(Object node, Runnable block) {
        block.run();
    }
}
