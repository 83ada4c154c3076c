package unnamed;

import android.os.Handler;
import android.os.Looper;

// The view's background work: runnables posted for it, all dropped on cancel.
public final class PlaybackScope {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public final void cancelAll() {
        cancel();
    }
}
