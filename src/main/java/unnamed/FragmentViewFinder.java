/*
 * Looks up child views by id inside a HostFragment's view, and hasView tells callers whether such
 * a lookup can succeed.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends ViewContainer {
    public final HostFragment fragment;

    public FragmentViewFinder(HostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findView(int id) {
        HostFragment hostFragment = this.fragment;
        View view = hostFragment.mView;
        // Without a view, Checks.fail is given a message naming the fragment; if that call
        // returns, null is returned instead of a lookup.
        if (view == null) {
            Checks.fail(StringFormat.concat("Fragment ", hostFragment, " does not have a view"));
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public final boolean hasView() {
        return this.fragment.mView != null;
    }
}
