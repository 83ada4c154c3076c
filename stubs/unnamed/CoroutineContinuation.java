// Stands in for Kotlin's Continuation under the renamed callers' name; the stdlib does the work.
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineContinuation extends Continuation<Object> {}
