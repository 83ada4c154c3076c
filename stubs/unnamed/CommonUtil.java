// Stand-in for Media3's Util/Assertions (checks, handler creation, time unit conversion with C.TIME_UNSET kept) and Compose's activeChild lookup.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.Locale;

public final class CommonUtil {
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static String toLowerInvariant(String text) {
        return text.toLowerCase(Locale.US);
    }

    // The first focus node below this one that holds or contains focus.
    public static FocusNode activeChild(FocusNode node) {
        for (UiNode child = node.child; child != null; child = child.child) {
            if (child instanceof FocusNode && ((FocusNode) child).getFocusState() != FocusState.Inactive) {
                return (FocusNode) child;
            }
        }
        return null;
    }

    public static Handler createHandlerForCurrentLooper(Handler.Callback callback) {
        return new Handler(Looper.myLooper(), callback);
    }

    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
