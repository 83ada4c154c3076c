// Stands in for Compose's ImeAction (renamed): e is the default action.
package unnamed;

public final class g52 {
    public static final int e = 1;

    private g52() {}
}
