/*
 * Value pair of a media item and an optional track format, with equality, hashing and a readable
 * string form.
 */
package unnamed;

public final class SelectionInfo {
    public final MediaItemInfo primary;
    public final TrackFormat secondary;

    public SelectionInfo(MediaItemInfo mediaItemInfo, TrackFormat trackFormat) {
        this.primary = mediaItemInfo;
        this.secondary = trackFormat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // primary is compared by reference and secondary through Checks.areEqual. Two pairs
            // whose primary objects are equal but distinct are therefore unequal.
            return (obj instanceof SelectionInfo) && this.primary == ((SelectionInfo) obj).primary && Checks.areEqual(this.secondary, ((SelectionInfo) obj).secondary);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing uses primary.hashCode(), which stays consistent with identity equality. A null
        // secondary adds 0, while a null primary throws.
        int hashCode = this.primary.hashCode() * 31;
        TrackFormat trackFormat = this.secondary;
        return hashCode + (trackFormat == null ? 0 : trackFormat.hashCode());
    }

    @Override
    public final String toString() {
        return "SelectionInfo(primary=" + this.primary + ", secondary=" + this.secondary + ")";
    }
}
