// Stands in for the media engine's MappedTrackInfo: the track groups each renderer was given.
package unnamed;

public final class MappedTracks {
    public final int rendererCount;
    public final int[] rendererTypes;
    public final TrackGroupArray[] trackGroups;

    public MappedTracks(int[] rendererTypes, TrackGroupArray[] trackGroups) {
        this.rendererCount = rendererTypes.length;
        this.rendererTypes = rendererTypes;
        this.trackGroups = trackGroups;
    }
}
