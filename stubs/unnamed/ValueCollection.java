// Stands in for Guava's per-key value collection of a map-based multimap.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ValueCollection extends ArrayList<Object> {
    public BaseIterator iterate() {
        Iterator<Object> values = iterator();
        return new BaseIterator(0) {
            @Override
            public boolean hasNext() {
                return values.hasNext();
            }

            @Override
            public Object next() {
                return values.next();
            }
        };
    }
}
