// Stands in for Guava's empty iterator.
package unnamed;

import java.util.NoSuchElementException;

public final class EmptyIterator extends BaseIterator {
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    private EmptyIterator() {
        super(0);
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
