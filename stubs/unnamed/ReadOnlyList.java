// Stand-in for Guava's ImmutableList.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReadOnlyList {
    private final List items;

    public ReadOnlyList(List items) {
        // Accepts nulls, unlike ImmutableList, which throws.
        this.items = new ArrayList<>(items);
    }

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }
}
