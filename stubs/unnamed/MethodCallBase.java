// Stands in for sqflite's Operation base, merged with Kotlin's intrinsics as the renamed callers use them.
package unnamed;

import kotlin.ResultKt;

public abstract class MethodCallBase {
    public abstract Object getArgument(String key);

    public abstract String getMethodName();

    public abstract ResultSink getResult();

    public abstract boolean hasTransactionId();

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
