// Stands in for androidx.collection's ObjectList (renamed): content and size.
package unnamed;

public final class Cursor2 {
    public Object[] content = new Object[4];
    public int size;
}
