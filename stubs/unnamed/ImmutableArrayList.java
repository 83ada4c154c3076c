// Stands in for Guava's array-backed ImmutableList.
package unnamed;

import java.util.AbstractList;

public final class ImmutableArrayList extends AbstractList<Object> {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(new Object[0]);
    private final Object[] array;
    public final int size;

    public ImmutableArrayList(Object[] array) {
        this.array = array;
        this.size = array.length;
    }

    @Override
    public Object get(int index) {
        return array[Preconditions.checkElementIndex(index, size)];
    }

    @Override
    public int size() {
        return size;
    }
}
