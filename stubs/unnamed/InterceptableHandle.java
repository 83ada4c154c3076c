// Stands in for Kotlin's ContinuationImpl as a continuation that its dispatcher can intercept.
package unnamed;

public interface InterceptableHandle extends CoroutineContinuation {
    CoroutineContinuation intercepted();
}
