// Stands in for the media engine's Tracks: the current track groups and what is selected in them.
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Keeps the caller's list itself, whereas media3's Tracks copies the groups into an immutable
 * list.
 */
public final class TrackGroups {
    public static final TrackGroups EMPTY = new TrackGroups(Collections.emptyList());
    public final List<TrackGroupSelection> groups;

    public TrackGroups(List<TrackGroupSelection> groups) {
        this.groups = groups;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrackGroups && ((TrackGroups) other).groups.equals(groups);
    }

    @Override
    public int hashCode() {
        return groups.hashCode();
    }

    public boolean isEmpty() {
        return groups.isEmpty();
    }

    public boolean isTypeSelected(int trackType) {
        for (TrackGroupSelection group : groups) {
            for (int i = 0; i < group.length; i++) {
                if (group.group.type == trackType && group.trackSelected[i]) {
                    return true;
                }
            }
        }
        return false;
    }
}
