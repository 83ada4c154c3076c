// Stands in for Guava's map-based multimap: each key with the collection of its values.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class GroupedMap {
    public final Map<Object, ValueCollection> map = new LinkedHashMap<>();
}
