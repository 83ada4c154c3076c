// Stands in for a Play services callback binder: completes the task with what the service sends back.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

public final class TaskCallbackBinder extends Binder {
    public final DeviceSuggestionsClient owner;
    public final TaskSource completion;
    public final int kind;

    public TaskCallbackBinder(DeviceSuggestionsClient owner, TaskSource completion, int kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        completion.setResult(data.readString());
        return true;
    }
}
