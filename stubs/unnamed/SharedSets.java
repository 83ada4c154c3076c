// Stands in for Kotlin's EmptySet.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SharedSets {
    public static final Set VALUES = Collections.emptySet();
}
