// Stands in for Guava's UnmodifiableIterator.
package unnamed;

import java.util.Iterator;

public abstract class BaseIterator implements Iterator<Object> {
    public BaseIterator(int unused) {}
}
