// Stand-in for Kotlin's CoroutineContext.
package unnamed;

public interface CoroutineCtx {
    Object get(Object key);
}
