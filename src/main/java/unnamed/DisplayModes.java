package unnamed;

public final class DisplayModes {
    // The mode of the display state that plays the resolved rate, exact multiples first; null
    // without a rate, a state or a compatible mode.
    public static DisplayModeInfo select(FrameRateInfo resolution, DisplayState state) {
        Float rate = resolution.value;
        if (rate == null || state == null || state.modes == null) {
            return null;
        }
        RefreshRateComparator comparator = new RefreshRateComparator(rate, 0);
        DisplayModeInfo best = null;
        boolean bestExact = false;
        for (DisplayModeInfo mode : state.modes) {
            if (!RefreshRates.isCompatible(mode.refreshRate, rate)) {
                continue;
            }
            boolean exact = RefreshRates.isExactMatch(mode.refreshRate, rate);
            if (best == null || (exact && !bestExact) || (exact == bestExact && comparator.compare(best, mode) > 0)) {
                best = mode;
                bestExact = exact;
            }
        }
        return best;
    }
}
