// Stands in for TvContractCompat.WatchNextPrograms: the launcher's Watch Next table.
package unnamed;

import android.net.Uri;

public final class WatchNextPrograms {
    public static final Uri CONTENT_URI = Uri.parse("content://android.media.tv/watch_next_program");
}
