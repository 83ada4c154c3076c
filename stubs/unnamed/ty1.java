// Stands in for media3's HlsPlaylistParserFactory (renamed).
package unnamed;

public interface ty1 {
    UriParser i(py1 multivariantPlaylist, ly1 previousMediaPlaylist);

    UriParser x();
}
