// Stands in for the media engine's Player.PositionInfo: where playback was or is, on a discontinuity.
package unnamed;

public final class PositionInfo {
    public final Object windowUid;
    public final int mediaItemIndex;
    public final MediaItem mediaItem;
    public final Object periodUid;
    public final int periodIndex;
    public final long positionMs;
    public final long contentPositionMs;
    public final int adGroupIndex = -1;
    public final int adIndexInAdGroup = -1;

    public PositionInfo(Object windowUid, MediaItem mediaItem, Object periodUid, long positionMs) {
        this.windowUid = windowUid;
        // Indexes fixed at 0, content position copies position; media3 takes each as given.
        this.mediaItemIndex = 0;
        this.mediaItem = mediaItem;
        this.periodUid = periodUid;
        this.periodIndex = 0;
        this.positionMs = positionMs;
        this.contentPositionMs = positionMs;
    }
}
