// Stands in for Kotlin's EmptyList.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyValues {
    public static final List list = Collections.emptyList();
}
