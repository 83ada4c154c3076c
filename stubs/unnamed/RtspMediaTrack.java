// Stands in for Media3's RtspMediaTrack: one playable track of a session.
package unnamed;

import android.net.Uri;

public final class RtspMediaTrack {
    public final RtspHeaders headers;
    public final MediaDescription description;
    public final Uri uri;

    public RtspMediaTrack(RtspHeaders headers, MediaDescription description, Uri uri) {
        this.headers = headers;
        this.description = description;
        this.uri = uri;
    }
}
