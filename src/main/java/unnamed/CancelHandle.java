package unnamed;

// The startup work that may be cancelled: a runnable posted on a handler.
public final class CancelHandle {
    public android.os.Handler handler;
    public Runnable task;

    public final void cancel() {
        if (handler != null && task != null) {
            handler.removeCallbacks(task);
        }
        task = null;
    }
}
