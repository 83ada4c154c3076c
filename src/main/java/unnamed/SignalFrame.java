package unnamed;

// One frame-rate sample: the video format it describes and the track it came from.
public final class SignalFrame {
    public final TrackFormat format;
    public final int trackIndex;

    public SignalFrame(TrackFormat format, int trackIndex) {
        this.format = format;
        this.trackIndex = trackIndex;
    }
}
