// Stands in for Kotlin's removeLast on a mutable list.
package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class ListHelpers {
    public static Object removeLastEntry(ArrayList list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }
}
