// Stands in for Kotlin's EmptyList, EmptyMap and EmptySet.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EmptyValues {
    public static final List list = Collections.emptyList();
    public static final Map map = Collections.emptyMap();
    public static final Set set = Collections.emptySet();
}
