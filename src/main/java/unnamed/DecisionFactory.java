package unnamed;

/** Builds the choice that a frame-rate decision makes for the current video size. */
public final class DecisionFactory {
    private DecisionFactory() {}

    public static RateChoice create(FrameRateInfo decision, VideoSize size) {
        return new RateChoice(decision, size);
    }
}
