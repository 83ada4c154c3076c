/*
 * Flattens a GroupedMap, whose values are ValueCollections, into one stream of EntryPair(key,
 * value), one per value. It walks the outer map's entries and switches to each entry's collection
 * iterator once the current inner one is exhausted. It starts with an empty inner iterator, so the
 * first `next` loads the first entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class FlattenedMapIterator extends BaseIterator {
    public final Iterator outerIterator;
    /**
     * Key of the entry whose values are being iterated; null until the first `next`.
     */
    public Object currentKey;
    public BaseIterator innerIterator;

    public FlattenedMapIterator(GroupedMap multimap) {
        super(0);
        Iterator it;
        it = multimap.map.entrySet().iterator();
        this.outerIterator = it;
        currentKey = null;
        innerIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return innerIterator.hasNext() || outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) outerIterator.next();
            this.currentKey = entry.getKey();
            innerIterator = ((ValueCollection) entry.getValue()).iterate();
        }
        Object key = this.currentKey;
        // A null map key makes `next` throw NullPointerException here.
        Objects.requireNonNull(key);
        return new EntryPair(key, innerIterator.next());
    }
}
