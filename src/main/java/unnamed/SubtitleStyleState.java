package unnamed;

// The type of VideoPlayerView.subtitleStyleState, which the view declares and no code reads.
public final class SubtitleStyleState {
}
