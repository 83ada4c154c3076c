package unnamed;

/** Kind 1: the clipped period's stream ended, so the period stops taking part in playback. */
public final class ClipCallback implements Runnable {
    public final int kind;
    public final Object target;

    public ClipCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((ClippingPeriod) target).updatePlaybackState(Long.MIN_VALUE);
    }
}
