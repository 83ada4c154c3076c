// Stands in for the media engine's loading info: the playback position that loading continues from.
package unnamed;

public final class LoadParameters {
    public final long playbackPositionUs;

    public LoadParameters(LoadParametersBuilder builder) {
        this.playbackPositionUs = builder.playbackPositionUs;
    }

    public LoadParametersBuilder buildUpon() {
        LoadParametersBuilder builder = new LoadParametersBuilder();
        builder.playbackPositionUs = playbackPositionUs;
        return builder;
    }
}
