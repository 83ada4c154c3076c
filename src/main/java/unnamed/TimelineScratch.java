package unnamed;

// A window reused to read the timeline, and the kind its period ids carry.
public final class TimelineScratch {
    public final Object window = new TimelineWindow();
    public final Object trackKind = "hls";
}
