package unnamed;

/** One measurement of the decoded frames' cadence, taken at a stream time. */
public final class CadenceSample {
    public final IntervalClassification stats;
    public final long timestampUs;

    public CadenceSample(IntervalClassification stats, long timestampUs) {
        this.stats = stats;
        this.timestampUs = timestampUs;
    }
}
