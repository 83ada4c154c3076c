// Stands in for the media engine's MediaItem.SubtitleConfiguration.Builder.
package unnamed;

import android.net.Uri;

/**
 * Public fields here, not Media3's setters.
 */
public final class SubtitleConfigBuilder {
    public final Uri uri;
    public String mimeType;
    public String language;
    public String label;
    public int selectionFlags;
    public String id;

    public SubtitleConfigBuilder(Uri uri) {
        this.uri = uri;
    }
}
