/*
 * Callback for a MenuBuilder that receives item selections, answering with a boolean, and menu
 * closing.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onCloseMenu(MenuBuilder menu);
}
