// Stands in for Kotlin's compiled-continuation base (ContinuationImpl): the stdlib runs its resume loop.
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationImplBase extends ContinuationImpl implements CoroutineContinuation {
    public ContinuationImplBase(CoroutineContinuation completion) {
        super(completion);
    }
}
