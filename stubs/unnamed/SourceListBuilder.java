// Stands in for Guava's ImmutableList.Builder, as the source list of a merging source.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class SourceListBuilder {
    public final ArrayList<Object> items;

    public SourceListBuilder(int expectedSize) {
        this.items = new ArrayList<>(expectedSize);
    }

    public SourceListBuilder addAll(Object... elements) {
        Collections.addAll(items, elements);
        return this;
    }
}
