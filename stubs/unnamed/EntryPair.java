// Stands in for Guava's immutable map entry.
package unnamed;

import java.util.AbstractMap;

public final class EntryPair extends AbstractMap.SimpleImmutableEntry<Object, Object> {
    public EntryPair(Object key, Object value) {
        super(key, value);
    }
}
