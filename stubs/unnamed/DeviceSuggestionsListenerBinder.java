// Stands in for Play services cast's device suggestions listener: the binder a request carries, passed to the listener wrapper.
package unnamed;

import android.os.Binder;

public class DeviceSuggestionsListenerBinder extends Binder {
}
