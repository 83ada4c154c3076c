// Stands in for AppCompat's ActionMenuPresenter: whether the overflow menu is open.
package unnamed;

public class OverflowPresenter {
    public boolean showing;

    public boolean isOverflowShowing() {
        return showing;
    }
}
