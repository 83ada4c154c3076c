// Stands in for Play services cast's Logger: warnings go to the Android log.
package unnamed;

import android.util.Log;

public final class CastLogger {
    public final String tag;

    public CastLogger(String tag) {
        this.tag = tag;
    }

    public void w(String message) {
        Log.w(tag, message);
    }

    public void warn(String message) {
        w(message);
    }
}
