// Stands in for Compose's ImeAction: the default action.
package unnamed;

public final class ImeAction {
    public static final int DEFAULT = 1;

    private ImeAction() {}
}
