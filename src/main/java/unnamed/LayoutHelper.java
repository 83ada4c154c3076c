package unnamed;

// The type of VideoPlayerView.layoutHelper, which the view declares and no code reads.
public final class LayoutHelper {
}
