package unnamed;

public final class FrameSignals {
    // A sample carries the rate only: the size and track are not known here.
    public static SignalFrame toSignal(FrameRateInfo info, FrameRateSettings settings) {
        return new SignalFrame(new TrackFormat(info.value, 0, 0), 0);
    }
}
