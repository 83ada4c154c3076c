// Stands in for the media engine's DefaultLoadControl: how far ahead of the position media is buffered.
package unnamed;

public final class BufferLoadControl {
    public final DefaultAllocator allocator;
    public final int minBufferMs;
    public final int altMinBufferMs;
    public final int maxBufferMs;
    public final int altMaxBufferMs;
    public final int bufferForPlaybackMs;
    public final int altBufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final int altBufferForPlaybackAfterRebufferMs;
    public final int targetBufferBytes;
    public final boolean prioritizeTimeOverSize;
    public final boolean altPrioritizeTimeOverSize;
    public final int backBufferMs;

    /**
     * Stores the values unchecked, whereas the engine's DefaultLoadControl rejects negative
     * durations and a maximum buffer below the minimum.
     */
    public BufferLoadControl(DefaultAllocator allocator, int minBufferMs, int altMinBufferMs, int maxBufferMs, int altMaxBufferMs,
            int bufferForPlaybackMs, int altBufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs,
            int altBufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSize,
            boolean altPrioritizeTimeOverSize, int backBufferMs) {
        this.allocator = allocator;
        this.minBufferMs = minBufferMs;
        this.altMinBufferMs = altMinBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.altMaxBufferMs = altMaxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.altBufferForPlaybackMs = altBufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        this.altBufferForPlaybackAfterRebufferMs = altBufferForPlaybackAfterRebufferMs;
        this.targetBufferBytes = targetBufferBytes;
        this.prioritizeTimeOverSize = prioritizeTimeOverSize;
        this.altPrioritizeTimeOverSize = altPrioritizeTimeOverSize;
        this.backBufferMs = backBufferMs;
    }
}
