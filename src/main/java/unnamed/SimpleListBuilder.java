/*
 * Builds counts of objects in an ObjectArrayList that stores each key with a count; add records
 * one occurrence. When copyOnWrite is set, the next non-empty addAt replaces the list with a copy
 * before changing it, then clears the flag.
 */
package unnamed;

import java.util.Objects;

public final class SimpleListBuilder extends ListBuilderBase {
    public ObjectArrayList list;
    public boolean copyOnWrite;

    @Override
    public final ListBuilderBase add(Object rule) {
        addAt(1, rule);
        return this;
    }

    /**
     * list must be non-null. A times of zero returns before copying or touching the flag.
     */
    public final void addAt(int times, Object rule) {
        Objects.requireNonNull(this.list);
        if (times == 0) {
            return;
        }
        if (this.copyOnWrite) {
            ObjectArrayList source = this.list;
            ObjectArrayList copy = new ObjectArrayList();
            copy.ensureCapacity(source.size);
            // Walks indices 0 to size-1, with -1 marking the end; an empty list skips the loop.
            for (int i = source.size != 0 ? 0 : -1; i != -1; ) {
                Preconditions.checkElementIndex(i, source.size);
                Object obj = source.keys[i];
                Preconditions.checkElementIndex(i, source.size);
                copy.put(source.counts[i], obj);
                int next = i + 1;
                i = next < source.size ? next : -1;
            }
            this.list = copy;
        }
        this.copyOnWrite = false;
        rule.getClass();
        ObjectArrayList current = this.list;
        // times is added to the value get returns for rule, and the sum is stored. For example, 2
        // plus 3 stores 5.
        current.put(current.get(rule) + times, rule);
    }
}
