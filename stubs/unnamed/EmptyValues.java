// Stands in for Kotlin's EmptyList and EmptyMap.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EmptyValues {
    public static final List list = Collections.emptyList();
    public static final Map map = Collections.emptyMap();
}
