// Stands in for the media engine's HlsManifest: a timeline window's HLS playlists.
package unnamed;

public final class HlsManifest {
    public final HlsMultivariantPlaylist multivariantPlaylist;
    public final HlsMediaPlaylist info;

    public HlsManifest(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist info) {
        this.multivariantPlaylist = multivariantPlaylist;
        this.info = info;
    }
}
