// Stands in for Kotlin's wrapper continuation of startCoroutineUninterceptedOrReturn: passes the result on to the completion.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public class ContextWrapper extends ContinuationImpl implements CoroutineContinuation {
    public ContextWrapper(CoroutineContinuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
