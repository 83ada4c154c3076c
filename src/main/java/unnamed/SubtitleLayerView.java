package unnamed;

// The subtitle layer that follows the playback clock itself: where its cues start, the position it was
// moved to, and whether it is paused or hidden behind the primary subtitle.
public class SubtitleLayerView {
    public boolean primaryVisible = true;
    public boolean paused;
    public long startOffsetUs;
    public long lastPositionUs;
    public long relativePositionUs;

    public void setPrimaryVisible(boolean primaryVisible) {
        this.primaryVisible = primaryVisible;
    }

    public void seekTo(long positionUs) {
        lastPositionUs = positionUs;
        relativePositionUs = positionUs - startOffsetUs;
    }
}
