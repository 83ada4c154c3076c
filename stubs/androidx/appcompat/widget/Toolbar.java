// Stands in for AppCompat's Toolbar under the R8 field names its callers use: q its menu view, W its
// menu providers, h0 its menu callback.
package androidx.appcompat.widget;

import unnamed.MenuHostHelper;
import unnamed.MenuView;
import unnamed.WebViewCompatHolder;

public class Toolbar {
    public final MenuView q = new MenuView();
    public final MenuHostHelper W = new MenuHostHelper();
    public WebViewCompatHolder h0;

    public boolean isMenuShowing() {
        return q.J != null && q.J.isOverflowShowing();
    }
}
