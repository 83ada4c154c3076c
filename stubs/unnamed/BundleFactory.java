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
}
