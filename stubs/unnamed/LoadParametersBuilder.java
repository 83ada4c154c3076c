// Stands in for the media engine's loading info builder.
package unnamed;

public final class LoadParametersBuilder {
    public long playbackPositionUs;
}
