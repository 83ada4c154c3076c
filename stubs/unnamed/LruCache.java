// Stands in for androidx.collection's LruCache: entries kept in access order and evicted oldest first past the size limit.
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public final Object g = new Object();
    public int b;
    public int c;
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(0, 0.75f, true);

    /**
     * A non-positive maxSize is accepted; androidx rejects it.
     */
    public LruCache(int maxSize) {
        this.b = maxSize;
    }

    protected int sizeOf(Object key, Object value) {
        return 1;
    }

    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {}

    public final Object c(Object key) {
        synchronized (g) {
            return map.get(key);
        }
    }

    /**
     * Null keys or values are not rejected here; androidx throws NullPointerException.
     */
    public final Object e(Object key, Object value) {
        Object previous;
        synchronized (g) {
            c += sizeOf(key, value);
            previous = map.put(key, value);
            if (previous != null) {
                c -= sizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(false, key, previous, value);
        }
        i(b);
        return previous;
    }

    public final Object f(Object key) {
        Object previous;
        synchronized (g) {
            previous = map.remove(key);
            if (previous != null) {
                c -= sizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(false, key, previous, null);
        }
        return previous;
    }

    public final void i(int maxSize) {
        while (true) {
            Map.Entry<Object, Object> eldest;
            synchronized (g) {
                // An empty map ends trimming quietly; androidx throws if the size count is
                // nonzero.
                if (c <= maxSize || map.isEmpty()) {
                    return;
                }
                Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator();
                eldest = it.next();
                it.remove();
                c -= sizeOf(eldest.getKey(), eldest.getValue());
            }
            entryRemoved(true, eldest.getKey(), eldest.getValue(), null);
        }
    }
}
