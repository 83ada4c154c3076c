// Stands in for Kotlin's Result.getOrThrow as the renamed callers use it: a failure is thrown.
package unnamed;

public final class Guard {
    private Guard() {}

    public static Object unwrap(Object result) {
        if (result instanceof Throwable) {
            throw new IllegalStateException((Throwable) result);
        }
        return result;
    }
}
