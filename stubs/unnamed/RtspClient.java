// Stands in for Media3's RtspClient (the RTSP stack is not rebuilt): the session state its response handlers read and set.
package unnamed;

import android.net.Uri;

public final class RtspClient {
    public RtspListener q;
    public Uri x;
    public int E;
    public boolean F;
    public boolean H;
    public long I = -9223372036854775807L;
    public long playbackStartMs = -1;

    public void m(long startPositionMs) {
        playbackStartMs = startPositionMs;
    }
}
