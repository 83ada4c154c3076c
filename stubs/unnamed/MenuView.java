// Stands in for AppCompat's ActionMenuView: J is its overflow presenter.
package unnamed;

public final class MenuView {
    public OverflowPresenter J;
}
