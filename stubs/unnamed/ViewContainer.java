// Stands in for AndroidX Fragment's FragmentContainer: finds views inside the container a fragment was given.
package unnamed;

import android.view.View;

public abstract class ViewContainer {
    public abstract View findView(int id);

    public abstract boolean hasView();
}
