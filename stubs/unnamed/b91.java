// Stands in for Kotlin's EmptyList (renamed).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class b91 {
    public static final List q = Collections.emptyList();

    private b91() {}
}
