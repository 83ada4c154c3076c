// Stands in for the media engine's Tracks.Group: a track group with each track's support and selection.
package unnamed;

/**
 * Marks every track as supported, unlike media3's Tracks.Group, which takes each track's support
 * level; equals compares the group by identity and the selection flags only.
 */
public final class TrackGroupSelection {
    public final TrackGroupInfo group;
    public final int length;
    public final boolean[] trackSupported;
    public final boolean[] trackSelected;

    public TrackGroupSelection(TrackGroupInfo group, boolean[] trackSelected) {
        this.group = group;
        this.length = group.length;
        this.trackSupported = new boolean[group.length];
        java.util.Arrays.fill(trackSupported, true);
        this.trackSelected = trackSelected;
    }

    public Format getFormat(int index) {
        return group.formats[index];
    }

    public boolean isTrackSupported(int index) {
        return trackSupported[index];
    }

    public boolean isTrackSelected(int index) {
        return trackSelected[index];
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrackGroupSelection && ((TrackGroupSelection) other).group == group
                && java.util.Arrays.equals(((TrackGroupSelection) other).trackSelected, trackSelected);
    }

    @Override
    public int hashCode() {
        return group.hashCode() * 31 + java.util.Arrays.hashCode(trackSelected);
    }
}
