// Stands in for the Play services API owner that tracks its pending task sources.
package unnamed;

import java.util.Collection;
import java.util.HashSet;

public final class TaskOwner {
    public final Collection b = new HashSet();
}
