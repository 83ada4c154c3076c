/*
 * Zero-argument action bound to an AndroidViewHost, where kind picks what invoke does: remeasure
 * the layout node, observe the host's update through its observer owner, save the view hierarchy
 * state, run the release block and clean up, run the reset block, or run the update block. Every
 * kind returns the unit singleton except kind 2, which returns the saved SparseArray.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import kotlin.jvm.functions.Function0;

public final class ViewHolderAction extends LambdaBase implements Function0<Object> {
    public final int kind;
    public final AndroidViewHost viewHolder;

    public ViewHolderAction(AndroidViewHost host, int i) {
        super(0);
        this.kind = i;
        this.viewHolder = host;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        AndroidViewHost host = this.viewHolder;
        switch (i) {
            case 0:
                host.getLayoutNode().remeasure();
                break;
            case 1:
                // The update is observed only while updates are enabled, the host is attached, and
                // its view is still parented to the host.
                if (host.updateEnabled && host.isAttachedToWindow() && host.getView().getParent() == host) {
                    ObserverOwner owner = HostObservers.forHost(host);
                    HostCallbacks callback = HostCallbacks.RUN_UPDATE;
                    Function0 update = host.getUpdate();
                    owner.observer.observe(host, callback, update);
                }
                break;
            case 2:
                SparseArray<Parcelable> sparseArray = new SparseArray<>();
                host.typedView.saveHierarchyState(sparseArray);
                return sparseArray;
            case 3:
                View view = host.typedView;
                host.getReleaseBlock().invoke(view);
                // Cleanup runs only after the release block has been given the view.
                AndroidViewHost.cleanUpAfterRelease(host);
                return unit;
            case 4:
                host.getResetBlock().invoke(host.typedView);
                return unit;
            default:
                // Kinds 5 and above, and negative kinds, run the update block.
                host.getUpdateBlock().invoke(host.typedView);
                return unit;
        }
        return unit;
    }
}
