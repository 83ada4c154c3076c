package unnamed;

// The type of VideoPlayerView.audioController, which the view declares and no code reads.
public final class AudioController {
}
