/*
 * Result callback that can cross process boundaries: writeToParcel writes the binder of a
 * CallbackStub wrapped around this object, and notifyResult forwards results through the stored
 * RemoteCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class ParcelableCallback implements Parcelable {

    public static final Parcelable.Creator<ParcelableCallback> CREATOR = new ParcelableCreator(4);
    public RemoteCallback remote;

    public void onResult(int resultCode, Bundle data) {
    }

    public final void notifyResult(int resultCode, Bundle data) {
        RemoteCallback remoteCallback = this.remote;
        // While remote is null the result is dropped, and a RemoteException from send is ignored.
        if (remoteCallback != null) {
            try {
                remoteCallback.send(resultCode, data);
            } catch (RemoteException e) {
            }
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes share one lazily created stub.
        synchronized (this) {
            if (this.remote == null) {
                this.remote = new CallbackStub(this);
            }
            dest.writeStrongBinder(this.remote.asBinder());
        }
    }
}
