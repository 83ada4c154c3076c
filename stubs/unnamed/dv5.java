// Stands in for Play services' binder proxy base (renamed): j the interface descriptor, i the remote binder.
package unnamed;

import android.os.IBinder;

public class dv5 {
    public final IBinder i;
    public final String j;

    public dv5(IBinder remote, String descriptor) {
        this.i = remote;
        this.j = descriptor;
    }
}
