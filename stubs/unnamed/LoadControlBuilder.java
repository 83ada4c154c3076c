// Stands in for the media engine's DefaultLoadControl.Builder, with the app's second (alternate) buffer profile.
package unnamed;

public final class LoadControlBuilder {
    public boolean buildCalled;
    public DefaultAllocator allocator;
    public int targetBufferBytes = -1;
    public boolean prioritizeTimeOverSize;
    public boolean altPrioritizeTimeOverSize;
    public Boolean mirrorPrimary;
    public int backBufferMs;
    public int minBufferMs = 50000;
    public int maxBufferMs = 50000;
    public int bufferForPlaybackMs = 1000;
    public int bufferForPlaybackAfterRebufferMs = 2000;
    public int altMinBufferMs = 50000;
    public int altMaxBufferMs = 50000;
    public int altBufferForPlaybackMs = 1000;
    public int altBufferForPlaybackAfterRebufferMs = 2000;

    public LoadControlBuilder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs) {
        // Bad ranges throw IllegalStateException, not media3's IllegalArgumentException; negatives
        // and rebuffer above minBufferMs pass unchecked.
        if (buildCalled || minBufferMs > maxBufferMs || bufferForPlaybackMs > minBufferMs) {
            throw new IllegalStateException();
        }
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        return this;
    }
}
