// Stands in for a renamed library lookup: the boxed value kept for an index.
package unnamed;

public final class TypeTable {
    private TypeTable() {}

    public static Object lookup(int index) {
        return Integer.valueOf(index);
    }
}
