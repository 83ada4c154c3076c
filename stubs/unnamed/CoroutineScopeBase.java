// Stands in for kotlinx.coroutines' CoroutineScope, the receiver of suspend lambdas.
package unnamed;

public interface CoroutineScopeBase {}
