// Stands in for the media engine's metadata of the stream that an audio processor flush starts.
package unnamed;

public final class AudioStreamInfo {
}
