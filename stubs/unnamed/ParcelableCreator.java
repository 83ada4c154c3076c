// Stands in for AndroidX's ResultReceiver creator (kind 4): it rebuilds a ParcelableCallback around the parcelled binder.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator<ParcelableCallback> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final ParcelableCallback createFromParcel(Parcel source) {
        ParcelableCallback callback = new ParcelableCallback();
        IBinder binder = source.readStrongBinder();
        // Non-local binders give null here; AIDL's asInterface would wrap them in a proxy.
        callback.remote = binder == null ? null : (RemoteCallback) binder.queryLocalInterface(RemoteCallback.DESCRIPTOR);
        return callback;
    }

    @Override
    public final ParcelableCallback[] newArray(int size) {
        return new ParcelableCallback[size];
    }
}
