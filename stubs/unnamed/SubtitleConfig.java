// Stands in for the media engine's MediaItem.SubtitleConfiguration: a side-loaded subtitle file.
package unnamed;

import android.net.Uri;

/**
 * Has no roleFlags field, which Media3's configuration carries.
 */
public final class SubtitleConfig {
    public final Uri uri;
    public final String mimeType;
    public final String language;
    public final String label;
    public final int selectionFlags;
    public final String id;

    public SubtitleConfig(SubtitleConfigBuilder builder) {
        this.uri = builder.uri;
        this.mimeType = builder.mimeType;
        this.language = builder.language;
        this.label = builder.label;
        this.selectionFlags = builder.selectionFlags;
        this.id = builder.id;
    }
}
