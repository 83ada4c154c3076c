/*
 * A frame rate, possibly null, with where it came from and whether it was doubled.
 */
package unnamed;

public final class FrameRateInfo {
    public final Float value;
    public final FrameRateSource source;
    public final boolean doubled;

    public FrameRateInfo(Float value, FrameRateSource source, boolean doubled) {
        this.value = value;
        this.source = source;
        this.doubled = doubled;
    }
}
