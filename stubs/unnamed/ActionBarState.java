// Stands in for AppCompat's ToolbarActionBar: its toolbar wrapper and window callback.
package unnamed;

import android.view.Window;

public final class ActionBarState {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public ActionBarState(DecorToolbar decorToolbar, Window.Callback windowCallback) {
        this.decorToolbar = decorToolbar;
        this.windowCallback = windowCallback;
    }
}
