package unnamed;

// The type of VideoPlayerView.bufferConfig, which the view declares and no code reads.
public final class BufferConfig {
}
