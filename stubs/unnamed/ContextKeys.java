// Stand-in for kotlinx.coroutines' context keys.
package unnamed;

public final class ContextKeys {
    public static final Object EXCEPTION_HANDLER = new Object();
}
