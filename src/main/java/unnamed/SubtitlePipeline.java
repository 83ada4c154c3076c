package unnamed;

// The type of VideoPlayerView.subtitlePipeline, which the view declares and no code reads.
public final class SubtitlePipeline {
}
