// Stands in for AndroidX's IResultReceiver.Stub: the binder a ParcelableCallback hands out, which delivers each result to it.
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

public final class CallbackStub extends Binder implements RemoteCallback {
    public final ParcelableCallback owner;

    public CallbackStub(ParcelableCallback owner) {
        this.owner = owner;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final void send(int resultCode, Bundle data) {
        this.owner.onResult(resultCode, data);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
