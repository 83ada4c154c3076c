// Stands in for Kotlin's precondition and intrinsic helpers (check, require, error, areEqual, lateinit) as the renamed callers use them, Compose's and media3's throw helpers, and the cast SDK's error log.
package unnamed;

import android.util.Log;

public final class Checks {
    private Checks() {}

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void reportError(String message) {
        Log.e("Checks", message);
    }
}
