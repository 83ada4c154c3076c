package unnamed;

// What is known about a stream's frame rate: the Flutter side's server rates, the decoder header and the measured cadence.
public final class FrameRateHints {
    public final Float hintRate;
    public final Float realRate;
    public final Boolean interlaced;
    public final HeaderRate header;
    public final IntervalClassification measurement;
    public final Float averageRate;

    public FrameRateHints(Float hintRate, Float realRate, Boolean interlaced, HeaderRate header, IntervalClassification measurement, Float averageRate) {
        this.hintRate = hintRate;
        this.realRate = realRate;
        this.interlaced = interlaced;
        this.header = header;
        this.measurement = measurement;
        this.averageRate = averageRate;
    }
}
