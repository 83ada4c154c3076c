package unnamed;

import io.github.peerless2012.ass.AssRender;
import io.github.peerless2012.ass.AssTrack;

/**
 * The subtitle engine that the ink view renders from: the current libass track and renderer, the
 * view's render request listener and its callback. Also the lock the view renders under.
 */
public class SubtitleEngine {
    public volatile AssTrack track;
    public volatile AssRender assRender;
    public volatile Allocator renderRequestListener;
    public volatile LambdaAdapter viewCallback;
}
