// Stands in for media3's HlsPlaylistParserFactory.
package unnamed;

public interface HlsPlaylistParserFactory {
    UriParser i(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist);

    UriParser x();
}
