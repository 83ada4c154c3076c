// Stands in for a renamed Play services callback binder: completes the task with what the service sends back.
package unnamed;

import android.os.Binder;
import android.os.Parcel;

public final class ey5 extends Binder {
    public final gy5 owner;
    public final e15 completion;
    public final int kind;

    public ey5(gy5 owner, e15 completion, int kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        completion.b(data.readString());
        return true;
    }
}
