// Stands in for AndroidX core's BundleCompat API 34 path: the typed getParcelable.
package unnamed;

import android.os.Bundle;

public final class BundleApi34 {
    public static Object getParcelable(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelable(key, clazz);
    }
}
