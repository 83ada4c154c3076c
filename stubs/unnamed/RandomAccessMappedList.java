// Stands in for Guava's Lists.TransformingRandomAccessList.
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessMappedList extends SequentialMappedList implements RandomAccess {
    public RandomAccessMappedList(ElementMapper mapper, List list) {
        super(mapper, list);
    }
}
