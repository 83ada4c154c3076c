// Stands in for Compose's overscroll effect built from its configuration.
package unnamed;

import android.content.Context;

public final class CallbackHolder {
    public final Context context;
    public final float density;
    public final long color;
    public final Object padding;

    public CallbackHolder(Context context, float density, long color, Object padding) {
        this.context = context;
        this.density = density;
        this.color = color;
        this.padding = padding;
    }
}
