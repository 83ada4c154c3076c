/*
 * When run, clears the view's pending-task slot only if it still holds this task, so a newer
 * queued task stays, then applies the rate.
 */
package unnamed;

// A refresh rate applied later on the main thread.
public final class FrameRateTask implements Runnable {
    public final VideoPlayerView view;
    public final float frameRate;

    public FrameRateTask(VideoPlayerView view, float frameRate) {
        this.view = view;
        this.frameRate = frameRate;
    }

    @Override
    public void run() {
        if (view.pendingFrameRateTask == this) {
            view.pendingFrameRateTask = null;
        }
        view.setRefreshRate(frameRate, false);
    }
}
