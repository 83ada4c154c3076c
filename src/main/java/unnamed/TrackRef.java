package unnamed;

// One track of a group: the group, its index there, and whether it can play and is selected.
public final class TrackRef {
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final boolean supported;
    public final boolean selected;

    public TrackRef(TrackGroupInfo group, int trackIndex, boolean supported, boolean selected) {
        this.group = group;
        this.trackIndex = trackIndex;
        this.supported = supported;
        this.selected = selected;
    }
}
