// Stand-in for Compose's AndroidComposeView as the owner of the node tree.
package unnamed;

public final class AndroidOwner {
    private final FocusOwnerImpl focusOwner = new FocusOwnerImpl();

    public FocusOwnerImpl getFocusOwner() {
        return focusOwner;
    }
}
