// Stands in for Kotlin's SuspendLambda, the base of compiled suspend lambdas: the stdlib runs its resume loop.
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBase extends SuspendLambda implements CoroutineContinuation {
    public SuspendLambdaBase(int arity, CoroutineContinuation completion) {
        super(arity, completion);
    }

    public abstract CoroutineContinuation create(Object value, CoroutineContinuation completion);
}
