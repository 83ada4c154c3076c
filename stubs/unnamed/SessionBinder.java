// Stands in for media3 session's IMediaSession: the session that results are sent to.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface SessionBinder {
    void onResult(Object caller, int sequence, Bundle result) throws RemoteException;
}
