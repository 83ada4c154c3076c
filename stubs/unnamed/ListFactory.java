// Stands in for Guava's ImmutableList factories.
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ListFactory {
    public static final ListIteratorBase EMPTY_ITERATOR = new ListIteratorBase(ImmutableArrayList.EMPTY);

    private ListFactory() {}

    public static ImmutableArrayList sortedCopyOf(List<?> list, Comparator<Object> ordering) {
        // Unlike Guava, null elements are not rejected here.
        Object[] array = list.toArray();
        Arrays.sort(array, ordering);
        return new ImmutableArrayList(array);
    }
}
