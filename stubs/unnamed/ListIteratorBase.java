// Stands in for Guava's indexed iterator over an immutable list.
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Only forward iteration; Guava's also steps backward.
 */
public final class ListIteratorBase implements Iterator<Object> {
    private final List<?> list;
    private int position;

    public ListIteratorBase(List<?> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }
}
