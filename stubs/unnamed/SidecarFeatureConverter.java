// Stands in for the window library's sidecar adapter: it keeps a fold or hinge whose bounds make sense and drops any other feature.
package unnamed;

import android.graphics.Rect;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class SidecarFeatureConverter {
    public static Object convert(SidecarDisplayFeature feature) {
        Rect rect = feature.getRect();
        int type = feature.getType();
        if (rect.width() == 0 && rect.height() == 0) {
            return null;
        }
        if (type == SidecarDisplayFeature.TYPE_HINGE || type == SidecarDisplayFeature.TYPE_FOLD && (rect.width() == 0 || rect.height() == 0)) {
            return feature;
        }
        return null;
    }
}
