package unnamed;

// The type of VideoPlayerView.viewCallbacks, which the view declares and no code reads.
public final class ViewCallbacks {
}
