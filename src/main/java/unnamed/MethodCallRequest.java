/*
 * Adapts a Flutter MethodCall and its MethodChannel.Result to MethodCallBase, answering argument,
 * name and result lookups from the wrapped call.
 */
package unnamed;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class MethodCallRequest extends MethodCallBase {
    public final MethodCall call;
    public final MethodResultWrapper resultWrapper;

    public MethodCallRequest(MethodCall methodCall, MethodChannel.Result result) {
        super();
        this.call = methodCall;
        this.resultWrapper = new MethodResultWrapper(result);
    }

    @Override
    public final Object getArgument(String str) {
        return this.call.argument(str);
    }

    @Override
    public final String getMethodName() {
        return this.call.method;
    }

    @Override
    public final ResultSink getResult() {
        return this.resultWrapper;
    }

    @Override
    public final boolean hasTransactionId() {
        // Checks only that the key exists, so a transactionId passed as null still counts.
        return this.call.hasArgument("transactionId");
    }
}
