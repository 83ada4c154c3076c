/*
 * Coroutine body that completes a Flutter MethodChannel call with a null success reply when it
 * runs.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class ReplySuccessContinuation extends SuspendLambdaBase implements BinaryFunction {
    public final MethodChannel.Result $result;

    public ReplySuccessContinuation(MethodChannel.Result result, CoroutineContinuation continuation) {
        super(2, continuation);
        this.$result = result;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new ReplySuccessContinuation(this.$result, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the same result and the given continuation, then runs
        // it with the unit value.
        return ((ReplySuccessContinuation) create((CoroutineScopeBase) scope, (CoroutineContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The reply is sent only if throwOnFailure returns for the resumed value.
        MethodCallBase.throwOnFailure(obj);
        this.$result.success((Object) null);
        return UnitValue.INSTANCE;
    }
}
