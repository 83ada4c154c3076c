// Stands in for kotlinx.coroutines' SharedFlow: collect suspends through the given continuation.
package unnamed;

public interface SharedFlowSource {
    Object collect(Object collector, CoroutineContinuation continuation);
}
