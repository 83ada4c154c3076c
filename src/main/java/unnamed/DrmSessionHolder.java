package unnamed;

// The type of VideoPlayerView.drmSession, which the view declares and no code reads.
public final class DrmSessionHolder {
}
