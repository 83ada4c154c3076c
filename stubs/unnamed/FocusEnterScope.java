// Stand-in for Compose's FocusEnterExitScope.
package unnamed;

public final class FocusEnterScope {
    public final int direction;
    public boolean cancelled;

    public FocusEnterScope(int direction) {
        this.direction = direction;
    }
}
