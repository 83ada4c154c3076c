// Stands in for Media3's AudioSink.AudioTrackConfig.
package unnamed;

public final class AudioTrackConfig {}
