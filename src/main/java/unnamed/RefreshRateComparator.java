package unnamed;

import java.util.Comparator;

// Ranks modes for a frame rate: a positive result means the second mode plays it at a lower
// multiple (24 Hz before 48 Hz for 24 fps); equal multiples tie.
public final class RefreshRateComparator implements Comparator<DisplayModeInfo> {
    public final float frameRate;
    public final int kind;

    public RefreshRateComparator(float frameRate, int kind) {
        this.frameRate = frameRate;
        this.kind = kind;
    }

    @Override
    public int compare(DisplayModeInfo first, DisplayModeInfo second) {
        return Integer.compare(RefreshRates.multiple(first.refreshRate, frameRate), RefreshRates.multiple(second.refreshRate, frameRate));
    }
}
