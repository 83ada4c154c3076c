// Stands in for a renamed Compose composition local key (a: the overscroll configuration).
package unnamed;

public final class tn3 {
    public static final Object a = new Object();

    private tn3() {}
}
