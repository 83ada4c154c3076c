// Stand-in for the entries of Compose's SemanticsConfiguration.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SemanticsMap {
    private final Map<SemanticsKey, Object> values = new HashMap<>();

    /**
     * A missing key gives null, where Compose throws.
     */
    public Object get(SemanticsKey key) {
        return values.get(key);
    }

    public boolean contains(SemanticsKey key) {
        return values.containsKey(key);
    }

    public void put(SemanticsKey key, Object value) {
        values.put(key, value);
    }
}
