// Stand-in for Media3's Log: warnings go to android.util.Log and to the installed output.
package unnamed;

import android.util.Log;

public final class Logger {
    public interface Output {
        void warn(String tag, String message);
    }

    public static final Object lock = new Object();
    public static Output logger;

    public static void warn(String tag, String message) {
        synchronized (lock) {
            Log.w(tag, message);
            if (logger != null) {
                logger.warn(tag, message);
            }
        }
    }

    public static void warn(String tag, String message, Throwable throwable) {
        warn(tag, message + "\n  " + Log.getStackTraceString(throwable).replace("\n", "\n  "));
    }

    /**
     * Errors skip the installed output; media3 sends every level through its logger.
     */
    public static void error(String tag, String message) {
        synchronized (lock) {
            Log.e(tag, message);
        }
    }
}
