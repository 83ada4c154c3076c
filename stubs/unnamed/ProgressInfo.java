// Stand-in for Compose's ProgressBarRangeInfo.
package unnamed;

public final class ProgressInfo {
    public static final ProgressInfo INDETERMINATE = new ProgressInfo(0.0F, new FloatRange(0.0F, 0.0F));

    public final float current;
    public final FloatRange range;

    public ProgressInfo(float current, FloatRange range) {
        // Kept as given; Compose clamps it into range.
        this.current = current;
        this.range = range;
    }
}
