// Stand-in for Media3's MediaItem.LocalConfiguration.
package unnamed;

import android.net.Uri;

public final class LocalConfig {
    public final Uri uri;
    public final String mimeType;

    public LocalConfig(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
