package unnamed;

// The type of VideoPlayerView.surfaceBinder, which the view declares and no code reads.
public final class SurfaceBinder {
}
