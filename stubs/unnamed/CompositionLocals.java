// Stands in for Compose's composition local keys: the overscroll configuration's.
package unnamed;

public final class CompositionLocals {
    public static final Object OVERSCROLL_CONFIGURATION = new Object();

    private CompositionLocals() {}
}
