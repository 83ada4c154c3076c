// Stands in for a renamed Play services service proxy.
package unnamed;

import android.os.IBinder;

public class kw5 extends dv5 {
    public kw5(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
