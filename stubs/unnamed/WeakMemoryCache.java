// Stands in for Coil's RealWeakMemoryCache: bitmaps held by weak reference under their key.
package unnamed;

import android.graphics.Bitmap;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class WeakMemoryCache {
    public final Map<ExtrasKey, WeakReference<Bitmap>> entries = new HashMap<>();

    public synchronized void y(ExtrasKey key, Bitmap bitmap, Map extras, int size) {
        entries.put(key, new WeakReference<>(bitmap));
    }
}
