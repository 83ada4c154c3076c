// Stands in for Play services cast's device suggestions client (renamed): the listener binder a request carries, passed to the listener wrapper.
package unnamed;

import android.os.Binder;

public class dy5 extends Binder {
}
