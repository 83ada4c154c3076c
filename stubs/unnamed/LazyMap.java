// Stand-in for a lazily loaded map that counts its entries once loaded.
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;

public final class LazyMap {
    private final Callable<Map> loader;
    public Map entries;
    public int count;

    public LazyMap(Callable<Map> loader) {
        this.loader = loader;
    }

    public void ensureLoaded() {
        if (entries == null) {
            try {
                entries = loader.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            count = entries.size();
        }
    }
}
