// Stands in for the media engine's Timeline.Window: one playable item, its duration, default position and liveness.
package unnamed;

public final class TimelineWindow {
    public Object uid;
    public MediaItem mediaItem;
    public Object tag;
    public boolean isSeekable;
    public boolean isDynamic;
    public boolean live;
    public long defaultPositionUs;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long positionInFirstPeriodUs;

    public boolean isLive() {
        return live;
    }
}
