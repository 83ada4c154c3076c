// Stands in for Compose UI's Path on Android, backed by a platform Path.
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class ShapePath {
    public final Path path = new Path();

    public static void addRoundedBounds(ShapePath shapePath, RoundedBounds bounds) {
        float[] radii = new float[8];
        for (int i = 0; i < 8; i++) {
            radii[i] = bounds.radii[i / 2];
        }
        RectF rect = new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
        shapePath.path.addRoundRect(rect, radii, Path.Direction.CCW);
    }
}
