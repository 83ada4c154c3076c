// Stands in for the media engine's TrackGroup: tracks of one type that carry the same content.
package unnamed;

public final class TrackGroupInfo {
    public final String id;
    public final int type;
    public final int length;
    public final Format[] formats;

    public TrackGroupInfo(String id, int type, Format... formats) {
        this.id = id;
        this.type = type;
        this.length = formats.length;
        this.formats = formats;
    }
}
