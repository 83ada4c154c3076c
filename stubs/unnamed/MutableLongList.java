// Stands in for androidx.collection's MutableLongList: its content and size.
package unnamed;

public final class MutableLongList {
    public long[] content;
    public int size;

    public MutableLongList(int initialCapacity) {
        this.content = new long[initialCapacity];
    }
}
