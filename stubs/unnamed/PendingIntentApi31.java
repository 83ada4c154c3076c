// Stand-in for AndroidX core's PendingIntentCompat API 31 helper.
package unnamed;

import android.app.PendingIntent;

public final class PendingIntentApi31 {
    public static boolean isActivity(PendingIntent pendingIntent) {
        return pendingIntent.isActivity();
    }
}
