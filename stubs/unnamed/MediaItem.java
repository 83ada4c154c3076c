// Stand-in for Media3's MediaItem: what is to be played, with its side-loaded subtitles and clipping.
package unnamed;

import android.net.Uri;
import java.util.List;

public final class MediaItem {
    public final LocalConfig localConfig;
    public final ItemRange clipping = new ItemRange();

    public MediaItem(LocalConfig localConfig) {
        this.localConfig = localConfig;
    }

    public MediaItem(Uri uri, String mimeType, List subtitleConfigs) {
        this(new LocalConfig(uri, mimeType, List.copyOf(subtitleConfigs)));
    }
}
