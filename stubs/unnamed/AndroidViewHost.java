// Stands in for Compose UI's view holder that embeds an Android View in a composition (Compose is not served).
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AndroidViewHost extends FrameLayout {
    public final View typedView;
    public final ObserverOwner owner;
    private final LayoutTreeNode layoutNode = new LayoutTreeNode();
    public boolean updateEnabled = true;
    /**
     * Assigning a block here runs nothing, unlike Compose's holder, whose updateBlock setter
     * reschedules the update.
     */
    public Function1<View, Object> updateBlock = view -> UnitValue.INSTANCE;
    public Function1<View, Object> resetBlock = view -> UnitValue.INSTANCE;
    public Function1<View, Object> releaseBlock = view -> UnitValue.INSTANCE;
    private final Function0 update = new ViewHolderAction(this, 5);

    public AndroidViewHost(Context context, View typedView, ObserverOwner owner) {
        super(context);
        this.typedView = typedView;
        this.owner = owner;
        addView(typedView);
    }

    public LayoutTreeNode getLayoutNode() {
        return layoutNode;
    }

    public View getView() {
        return typedView;
    }

    public Function0 getUpdate() {
        return update;
    }

    public Function1<View, Object> getUpdateBlock() {
        return updateBlock;
    }

    public Function1<View, Object> getResetBlock() {
        return resetBlock;
    }

    public Function1<View, Object> getReleaseBlock() {
        return releaseBlock;
    }

    // After release the host no longer holds the view.
    public static void cleanUpAfterRelease(AndroidViewHost host) {
        host.removeAllViews();
    }
}
