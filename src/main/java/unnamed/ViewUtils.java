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
}
