package unnamed;

import android.os.Handler;
import io.github.peerless2012.ass.AssRender;
import io.github.peerless2012.ass.AssTrack;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The subtitle engine that the ink view renders from: the current libass track and renderer, the
 * view's render request listener and its callback. Also the lock the view renders under.
 */
public class SubtitleEngine implements PlayerListener {
    public volatile AssTrack track;
    public volatile AssRender assRender;
    public volatile Allocator renderRequestListener;
    public volatile LambdaAdapter viewCallback;
    public final SubtitleCache cache;
    public final Map<String, byte[]> fonts = new LinkedHashMap<>();
    public volatile Handler handler;
    private int frameWidth = 1920;
    private int frameHeight = 1080;

    public SubtitleEngine(SubtitleCache cache) {
        this.cache = cache;
    }

    public void addFont(String name, byte[] data) {
        fonts.put(name, data);
    }

    // A parsed track becomes the one the ink view draws, with a renderer at the video's size.
    public synchronized void setTrack(AssTrack track) {
        this.track = track;
        this.assRender = new AssRender(track, frameWidth, frameHeight);
    }

    @Override
    public synchronized void onVideoSizeChanged(VideoSize videoSize) {
        if (videoSize.width > 0 && videoSize.height > 0) {
            frameWidth = videoSize.width;
            frameHeight = videoSize.height;
            if (track != null) {
                assRender = new AssRender(track, frameWidth, frameHeight);
            }
        }
    }
}
