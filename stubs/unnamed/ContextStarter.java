// Stands in for Kotlin's createCoroutineFromSuspendFunction continuation: the first resume runs the block.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public class ContextStarter extends ContinuationImpl implements CoroutineContinuation {
    private final BinaryFunction block;
    private final Object receiver;
    private boolean started;

    public ContextStarter(CoroutineContinuation completion, CoroutineContext context, BinaryFunction block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Every later resume returns the result; Kotlin's version throws on a third.
        if (started) {
            return result;
        }
        started = true;
        return block.invoke(receiver, this);
    }
}
