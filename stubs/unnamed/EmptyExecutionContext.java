// Stands in for Kotlin's EmptyCoroutineContext; the stdlib's instance is used.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyExecutionContext {
    public static final CoroutineContext instance = EmptyCoroutineContext.INSTANCE;
}
