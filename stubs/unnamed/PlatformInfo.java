// Stands in for the runtime's cached Android API level.
package unnamed;

import android.os.Build;

public final class PlatformInfo {
    public static final Integer apiLevel = Build.VERSION.SDK_INT;
}
