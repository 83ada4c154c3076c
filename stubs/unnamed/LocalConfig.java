// Stand-in for Media3's MediaItem.LocalConfiguration.
package unnamed;

import android.net.Uri;
import java.util.List;

public final class LocalConfig {
    public final Uri uri;
    public final String mimeType;
    public final List subtitleConfigs;
    /**
     * Always null here; media3 can carry DRM settings.
     */
    public final Object drmConfig = null;

    public LocalConfig(Uri uri, String mimeType) {
        this(uri, mimeType, List.of());
    }

    public LocalConfig(Uri uri, String mimeType, List subtitleConfigs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.subtitleConfigs = subtitleConfigs;
    }
}
