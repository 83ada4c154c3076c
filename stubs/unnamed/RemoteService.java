// Stands in for a Play services service proxy.
package unnamed;

import android.os.IBinder;

public class RemoteService extends BaseProxy {
    public RemoteService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
