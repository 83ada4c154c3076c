// Stands in for Media3's RtspMediaTrack: one playable track of a session.
package unnamed;

import android.net.Uri;

public final class RtspMediaTrack {
    public final gb4 headers;
    public final MediaDescription description;
    public final Uri uri;

    public RtspMediaTrack(gb4 headers, MediaDescription description, Uri uri) {
        this.headers = headers;
        this.description = description;
        this.uri = uri;
    }
}
