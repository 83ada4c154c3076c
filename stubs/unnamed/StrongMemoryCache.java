// Stands in for Coil's StrongMemoryCache.
package unnamed;

import android.graphics.Bitmap;
import java.util.Map;

public interface StrongMemoryCache {
    void p(ExtrasKey key, Bitmap bitmap, Map extras);

    CachedImage x(ExtrasKey key);

    void y(int level);
}
