package unnamed;

// The type of VideoPlayerView.eventSink, which the view declares and only clears.
public final class PlaybackEventSink {
}
