// Stands in for the Play services result callback binder that completes a task when the service answers.
package unnamed;

import android.os.Binder;

public final class ResultCallbackBinder extends Binder {
    public final ApiClientHandle owner;
    public final TaskCompletionSource completion;

    public ResultCallbackBinder(ApiClientHandle owner, TaskCompletionSource completion, int kind) {
        this.owner = owner;
        this.completion = completion;
    }
}
