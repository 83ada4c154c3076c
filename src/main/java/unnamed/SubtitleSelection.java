package unnamed;

// The type of VideoPlayerView.subtitleSelection, which the view declares and no code reads.
public final class SubtitleSelection {
}
