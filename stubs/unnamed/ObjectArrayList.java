// Stands in for Guava's ObjectCountHashMap: each distinct key with its count, in insertion order.
package unnamed;

import java.util.Arrays;

public final class ObjectArrayList {
    public Object[] keys = new Object[0];
    public int[] counts = new int[0];
    public int size;

    public void ensureCapacity(int capacity) {
        if (capacity > keys.length) {
            keys = Arrays.copyOf(keys, capacity);
            counts = Arrays.copyOf(counts, capacity);
        }
    }

    private int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (keys[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public int get(Object key) {
        int index = indexOf(key);
        return index == -1 ? 0 : counts[index];
    }

    public void put(int count, Object key) {
        int index = indexOf(key);
        if (index == -1) {
            ensureCapacity(Math.max(4, size * 2));
            index = size++;
            keys[index] = key;
        }
        // Guava's put rejects counts below 1 and returns the old count; this stub does neither.
        counts[index] = count;
    }
}
