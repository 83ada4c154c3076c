// Stands in for Kotlin's list helpers (renamed): i0 is getOrNull.
package unnamed;

import java.util.List;

public final class wc0 {
    private wc0() {}

    public static Object i0(List list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
