package unnamed;

// The type of VideoPlayerView.statsTracker, which the view declares and no code reads.
public final class StatsTracker {
}
