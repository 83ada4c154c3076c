package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

// The platform view's root: the video surface, the caption layers and the black curtain on top.
public final class PlayerContainer extends FrameLayout {
    public PlayerContainer(Context context) {
        super(context);
    }
}
