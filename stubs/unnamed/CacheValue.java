// Stands in for Coil's strong cache entry: bitmap, extras and byte size.
package unnamed;

import android.graphics.Bitmap;
import java.util.Map;

public final class CacheValue {
    public final Bitmap a;
    public final Map b;
    public final int c;

    public CacheValue(Bitmap bitmap, Map extras, int size) {
        this.a = bitmap;
        this.b = extras;
        this.c = size;
    }
}
