// Stands in for AndroidX's Fragment (not served here): the root view it created, once it has one.
package unnamed;

import android.view.View;

public class HostFragment {
    public View mView;
}
