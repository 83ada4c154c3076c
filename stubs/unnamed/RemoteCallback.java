// Stands in for AndroidX's IResultReceiver, the binder interface a parcelled result receiver calls back through.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    void send(int resultCode, Bundle data) throws RemoteException;
}
