// Stands in for Kotlin's reflective access to Throwable.getSuppressed on old platforms.
package unnamed;

import java.lang.reflect.Method;

public final class SuppressedAccess {
    public static final Method getSuppressedMethod = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("getSuppressed");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
