// Stands in for Compose's TextRange (renamed): b is the empty range at 0.
package unnamed;

public final class s35 {
    public static final long b = 0L;

    private s35() {}
}
