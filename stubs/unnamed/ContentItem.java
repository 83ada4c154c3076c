// Stands in for a renamed Compose lazy-layout item: its index and the key it was given.
package unnamed;

public final class ContentItem {
    public final int index;
    public final Object key;

    public ContentItem(int index, Object key) {
        this.index = index;
        this.key = key;
    }
}
