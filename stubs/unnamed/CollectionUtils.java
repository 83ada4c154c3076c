// Stands in for Kotlin's collection helpers (collectionSizeOrDefault, toList, indices, sortedWith).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static int sizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /**
     * Builds an eager List of boxed indices here, unlike Kotlin, whose indices is an IntRange.
     */
    public static List indices(Collection items) {
        List indices = new ArrayList(items.size());
        for (int i = 0; i < items.size(); i++) {
            indices.add(i);
        }
        return indices;
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
