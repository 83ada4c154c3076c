package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Reports the view's state to Dart a while after the tracks or suppression change, once for a
// burst of changes.
public final class PlaybackReporter {
    public static final Executor executor = Executors.newSingleThreadExecutor();
    public final VideoPlayerView view;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable report;
    public volatile Object source;
    public volatile Object notifiedSource;
    public volatile int suppressionReason;

    public PlaybackReporter(VideoPlayerView view) {
        this.view = view;
        this.report = view::sendStateEvent;
    }

    public final void schedule(int delayMs) {
        handler.removeCallbacks(report);
        handler.postDelayed(report, delayMs);
    }
}
