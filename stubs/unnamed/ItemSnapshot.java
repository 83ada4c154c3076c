// Stand-in for a snapshot over a lazily loaded map.
package unnamed;

import java.util.Collections;

public final class ItemSnapshot {
    public static final ItemSnapshot EMPTY = new ItemSnapshot(new LazyMap(Collections::emptyMap));

    public final LazyMap map;

    public ItemSnapshot(LazyMap map) {
        this.map = map;
    }
}
