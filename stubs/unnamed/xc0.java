// Stands in for Kotlin's collection helpers (renamed): V is collectionSizeOrDefault.
package unnamed;

import java.util.Collection;

public final class xc0 {
    private xc0() {}

    public static int V(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
