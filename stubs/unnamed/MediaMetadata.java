// Stands in for Media3's MediaMetadata: the artwork a bitmap loader reads.
package unnamed;

import android.net.Uri;

public final class MediaMetadata {
    public Uri artworkUri;
    public byte[] artworkData;
}
