// Stands in for androidx.collection's ScatterSet (renamed): elements in slots, one metadata byte a slot
// (below 128 occupied, 0x80 empty), in longs of eight with a sentinel long at the end.
package unnamed;

import java.util.Arrays;

public final class Bucket {
    public Object[] elements;
    public long[] metadata;

    public Bucket(int capacity) {
        elements = new Object[capacity];
        metadata = new long[(capacity + 7) / 8 + 1];
        clear();
    }

    public void clear() {
        Arrays.fill(elements, null);
        Arrays.fill(metadata, 0x8080808080808080L);
        metadata[metadata.length - 1] = 0xFFL;
    }
}
