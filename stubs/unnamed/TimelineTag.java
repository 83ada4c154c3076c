// Stands in for the media engine's HlsManifest: a timeline window's HLS playlists.
package unnamed;

public final class TimelineTag {
    public final py1 multivariantPlaylist;
    public final ly1 info;

    public TimelineTag(py1 multivariantPlaylist, ly1 info) {
        this.multivariantPlaylist = multivariantPlaylist;
        this.info = info;
    }
}
