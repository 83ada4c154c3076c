// Stands in for Coil's bitmap helpers.
package unnamed;

import android.graphics.Bitmap;

public final class BitmapUtils {
    /**
     * There is no SDK 26 check here, unlike Coil.
     */
    public static boolean isHardware(Bitmap.Config config) {
        return config == Bitmap.Config.HARDWARE;
    }

    public static int getAllocationByteCount(Bitmap bitmap) {
        return bitmap.isRecycled() ? 0 : bitmap.getAllocationByteCount();
    }
}
