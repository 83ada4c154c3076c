/*
 * One classification of frame intervals: its pattern, average rate, an optional frame rate that
 * may be null, residue counts, the dominant duration in microseconds, a uniformity score and a
 * count.
 */
package unnamed;

import java.util.List;

public final class IntervalClassification {
    public final IntervalPattern pattern;
    public final double averageFrameRate;
    public final Double frameRate;
    public final List residueCounts;
    public final long dominantDurationUs;
    public final double uniformity;
    public final int count;

    public IntervalClassification(IntervalPattern pattern, double averageFrameRate, Double frameRate, List residueCounts, long dominantDurationUs, double uniformity, int count) {
        this.pattern = pattern;
        this.averageFrameRate = averageFrameRate;
        this.frameRate = frameRate;
        this.residueCounts = residueCounts;
        this.dominantDurationUs = dominantDurationUs;
        this.uniformity = uniformity;
        this.count = count;
    }
}
