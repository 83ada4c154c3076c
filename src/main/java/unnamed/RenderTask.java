package unnamed;

/**
 * Kind 14 renders the ink view on its render thread, then renders again if a request came in
 * meanwhile. The view stays marked as rendering until it is released.
 */
public final class RenderTask implements Runnable {
    public final int kind;
    public final Object target;

    public RenderTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        SubtitleView view = (SubtitleView) target;
        view.rendering = true;
        view.renderPending.set(false);
        try {
            view.renderAndUpdate();
        } finally {
            view.renderScheduled.set(false);
        }
        if (view.renderPending.get()) {
            view.scheduleRender();
        }
    }
}
