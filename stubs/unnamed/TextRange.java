// Stands in for Compose's TextRange: the empty range at 0.
package unnamed;

public final class TextRange {
    public static final long ZERO = 0L;

    private TextRange() {}
}
