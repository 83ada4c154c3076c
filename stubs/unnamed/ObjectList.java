// Stands in for androidx.collection's ObjectList: content and size.
package unnamed;

public final class ObjectList {
    public Object[] content = new Object[4];
    public int size;
}
