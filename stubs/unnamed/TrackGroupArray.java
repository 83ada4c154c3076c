// Stands in for the media engine's TrackGroupArray: a period's track groups.
package unnamed;

public final class TrackGroupArray {
    public final int length;
    private final TrackGroupInfo[] groups;

    public TrackGroupArray(TrackGroupInfo... groups) {
        this.length = groups.length;
        this.groups = groups;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
