// Stands in for a renamed Play services cast service proxy.
package unnamed;

import android.os.IBinder;

public class by5 extends ax5 {
    public by5(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
