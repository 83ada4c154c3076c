package unnamed;

import android.util.LruCache;

// The subtitle engine's parsed tracks by source, the least recently used dropped past maxSize.
public final class SubtitleCache extends LruCache<String, Object> {
    public SubtitleCache(int maxSize) {
        super(maxSize);
    }
}
