package unnamed;

import java.util.AbstractList;

// The overlay's timed cues when none are loaded.
public final class CueSet extends AbstractList<CuesWithTiming> {
    public static final CueSet EMPTY = new CueSet();

    @Override
    public CuesWithTiming get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
