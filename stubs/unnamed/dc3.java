// Stands in for androidx.collection's MutableLongList (renamed): a its storage, b its size.
package unnamed;

public final class dc3 {
    public long[] a;
    public int b;

    public dc3(int initialCapacity) {
        this.a = new long[initialCapacity];
    }
}
