/*
 * Holds a list of cues in ORDERING order together with a long offset; EMPTY is the shared
 * zero-offset instance with an empty list.
 */
package unnamed;

import java.util.List;

public final class TimestampedList {
    public static final MappedOrdering ORDERING;
    public static final TimestampedList EMPTY;
    public static final String FIELD_INDEX_0;
    public static final String FIELD_INDEX_1;
    public final ImmutableArrayList cues;
    public final long offset;

    static {
        NaturalOrder naturalOrder = NaturalOrder.INSTANCE;
        IndexedFunction function = new IndexedFunction(25);
        // ORDERING must be assigned before EMPTY because the constructor reads it; in the other
        // order, the constructor would read ORDERING while it is still null.
        ORDERING = new MappedOrdering(function, naturalOrder);
        ListIteratorBase emptyIterator = ListFactory.EMPTY_ITERATOR;
        EMPTY = new TimestampedList(0L, ImmutableArrayList.EMPTY);
        String device = AudioUtils.DEVICE;
        FIELD_INDEX_0 = Integer.toString(0, 36);
        FIELD_INDEX_1 = Integer.toString(1, 36);
    }

    public TimestampedList(long offset, List list) {
        this.cues = ListFactory.sortedCopyOf(list, ORDERING);
        this.offset = offset;
    }
}
