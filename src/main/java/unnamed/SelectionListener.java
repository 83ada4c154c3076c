package unnamed;

/**
 * Lets a menu ask a listener for an item's selected state and report changes to it.
 */
public interface SelectionListener {
    boolean isItemSelected(MenuBuilder menuBuilder);

    void onItemSelected(MenuBuilder menuBuilder, boolean z);
}
