// Stands in for the media engine's SphericalGLSurfaceView, a renderer: a SurfaceView that hands its own surface out as the video surface.
package unnamed;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceView;
import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalSurfaceView extends SurfaceView {
    public final CopyOnWriteArrayList<Object> videoSurfaceListeners = new CopyOnWriteArrayList<>();

    public SphericalSurfaceView(Context context) {
        super(context);
    }

    public Surface getVideoSurface() {
        return getHolder().getSurface();
    }
}
