/*
 * Tests two collection helpers. FlattenedMapIterator walks a GroupedMap whose keys each hold a
 * ValueCollection and yields one key/value entry per stored value, in insertion order.
 * SimpleListBuilder keeps its counts in an ObjectArrayList; once copyOnWrite is set, the next
 * write replaces that list with a new one and leaves the earlier instance unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class CollectionPiecesTest {
    /**
     * Builds a ValueCollection from the items in the order given, so the iterator test can predict
     * the order of values under each key.
     */
    private static ValueCollection values(Object... items) {
        ValueCollection collection = new ValueCollection();
        collection.addAll(Arrays.asList(items));
        return collection;
    }

    @Test
    public void flattenedMapIteratorWalksEveryValueOfAGroupedMap() {
        GroupedMap grouped = new GroupedMap();
        grouped.map.put("a", values(1, 2));
        grouped.map.put("b", values(3));
        List<String> seen = new ArrayList<>();
        FlattenedMapIterator it = new FlattenedMapIterator(grouped);
        while (it.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
            seen.add(entry.getKey() + "=" + entry.getValue());
        }
        assertEquals(Arrays.asList("a=1", "a=2", "b=3"), seen);
        // An empty grouped map has no values, so hasNext is false before any call to next.
        assertFalse(new FlattenedMapIterator(new GroupedMap()).hasNext());
    }

    @Test
    public void simpleListBuilderAddsElementsAndCopiesBeforeWritingAfterABuild() {
        SimpleListBuilder builder = new SimpleListBuilder();
        builder.list = new ObjectArrayList();
        builder.add("x").add("y");
        // The assertions show add counts an element once and addAt adds the given amount: "x" ends
        // at 1 + 3 = 4, and "z" at 0 + 0 = 0.
        builder.addAt(3, "x");
        builder.addAt(0, "z");
        assertEquals(4, builder.list.get("x"));
        assertEquals(1, builder.list.get("y"));
        assertEquals(0, builder.list.get("z"));

        ObjectArrayList built = builder.list;
        // With the flag set, the add below must write to a fresh copy: "y" reads 2 there but still
        // 1 in the old list, and "x" keeps its count of 4 in the copy.
        builder.copyOnWrite = true;
        builder.add("y");
        assertNotSame(built, builder.list);
        assertEquals(1, built.get("y"));
        assertEquals(2, builder.list.get("y"));
        assertEquals(4, builder.list.get("x"));
    }
}
