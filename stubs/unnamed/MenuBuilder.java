// Stands in for AppCompat's MenuBuilder, the menu that the menu callbacks are handed.
package unnamed;

import android.view.Menu;

public abstract class MenuBuilder implements Menu {
}
