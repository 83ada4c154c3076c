// Stands in for Compose's overscroll configuration read from a composition local.
package unnamed;

import android.content.Context;

public final class OverscrollConfiguration {
    public final Context context;
    public final float density;
    public final long color;
    public final Object padding;

    public OverscrollConfiguration(Context context, float density, long color, Object padding) {
        this.context = context;
        this.density = density;
        this.color = color;
        this.padding = padding;
    }
}
