package unnamed;

// Where playback stands: the period it is in and the position in milliseconds.
public final class PlaybackPosition {
    public final PeriodId id;
    public final long position;

    public PlaybackPosition(PeriodId id, long position) {
        this.id = id;
        this.position = position;
    }
}
