// Stands in for the media engine's TrackSelectionOverride: the tracks of one group to play instead of the selector's choice.
package unnamed;

import java.util.List;

public final class SelectionOverride {
    public final TrackGroupInfo group;
    public final List<Integer> trackIndices;

    public SelectionOverride(TrackGroupInfo group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
