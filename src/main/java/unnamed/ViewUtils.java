package unnamed;

public class ViewUtils {
    // A rounded rect is simple when all its corners share one radius.
    public static boolean isSimple(RoundedBounds bounds) {
        float[] radii = bounds.radii;
        return radii[0] == radii[1] && radii[1] == radii[2] && radii[2] == radii[3];
    }

    // Compose's lazy-layout key: the given key, or the item's index when it has none.
    public static Object resolve(ContentItem item, Object key) {
        return key != null ? key : Integer.valueOf(item.index);
    }

    // A measured rate within 0.08 of a standard rate takes that rate: 23.98 becomes 23.976.
    public static float snapRate(float rate) {
        float snapped = rate;
        float minDiff = Float.MAX_VALUE;
        for (float standard : RefreshRates.standardRates) {
            float diff = Math.abs(standard - rate);
            if (diff < minDiff) {
                minDiff = diff;
                snapped = standard;
            }
        }
        return minDiff <= 0.08f ? snapped : rate;
    }

    // The refresh rate already plays the frame rate: it is an exact multiple, or a close one
    // while no mode of the list is exact.
    public static boolean isRateSupported(float refreshRate, float frameRate, java.util.List modes) {
        if (!RefreshRates.isCompatible(refreshRate, frameRate)) {
            return false;
        }
        if (RefreshRates.isExactMatch(refreshRate, frameRate)) {
            return true;
        }
        for (Object mode : modes) {
            if (RefreshRates.isExactMatch(((DisplayModeInfo) mode).refreshRate, frameRate)) {
                return false;
            }
        }
        return true;
    }
}
