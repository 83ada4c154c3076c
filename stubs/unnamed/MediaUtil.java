// Stands in for Media3's Util: handler creation and time unit conversion (C.TIME_UNSET kept as is).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MediaUtil {
    private static final long TIME_UNSET = -9223372036854775807L;

    public static Handler createHandlerForCurrentLooper(Handler.Callback callback) {
        return new Handler(Looper.myLooper(), callback);
    }

    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
