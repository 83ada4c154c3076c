// Stands in for the media engine's Timeline: here empty or one window of one period.
package unnamed;

public final class PlaybackTimeline {
    public static final PlaybackTimeline EMPTY = new PlaybackTimeline(null);
    public final TimelineWindow window;

    public PlaybackTimeline(TimelineWindow window) {
        this.window = window;
    }

    public boolean isEmpty() {
        return window == null;
    }

    public int getWindowCount() {
        return window == null ? 0 : 1;
    }

    public int getPeriodCount() {
        return getWindowCount();
    }

    public Object getUidOfPeriod(int periodIndex) {
        if (periodIndex >= getPeriodCount()) {
            throw new IndexOutOfBoundsException();
        }
        return window.uid;
    }

    public TimelineWindow getWindow(int windowIndex, TimelineWindow out, long defaultPositionProjectionUs) {
        if (windowIndex >= getWindowCount()) {
            throw new IndexOutOfBoundsException();
        }
        out.uid = window.uid;
        out.mediaItem = window.mediaItem;
        out.tag = window.tag;
        out.isSeekable = window.isSeekable;
        out.isDynamic = window.isDynamic;
        out.live = window.live;
        // defaultPositionProjectionUs is ignored; media3's single-window timeline shifts a dynamic
        // window's default position by it.
        out.defaultPositionUs = window.defaultPositionUs;
        out.durationUs = window.durationUs;
        out.firstPeriodIndex = 0;
        out.lastPeriodIndex = 0;
        out.positionInFirstPeriodUs = 0;
        return out;
    }
}
