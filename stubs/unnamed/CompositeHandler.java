// Stand-in for Kotlin's compareBy: compares by each selector in turn, nulls first.
package unnamed;

import java.util.Comparator;

public final class CompositeHandler implements Comparator {
    public final int kind;
    public final Allocator[] selectors;

    /**
     * Accepts no selectors, then returns 0; Kotlin's compareBy rejects that.
     */
    public CompositeHandler(int kind, Allocator[] selectors) {
        this.kind = kind;
        this.selectors = selectors;
    }

    @Override
    public int compare(Object first, Object second) {
        for (Allocator selector : selectors) {
            int result = MiscUtils.compareNullable((Comparable) selector.map(first), (Comparable) selector.map(second));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
