package unnamed;

// The type of VideoPlayerView.surfaceController, which the view declares and no code reads.
public final class SurfaceController {
}
