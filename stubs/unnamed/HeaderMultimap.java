// Stands in for Guava's ListMultimap as the RTSP headers use it: C adds a value under a name, in order.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HeaderMultimap {
    public final Map<String, List<String>> values = new LinkedHashMap<>();

    public void C(String name, String value) {
        values.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }
}
