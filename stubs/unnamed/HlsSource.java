// Stands in for the media engine's HlsMediaSource: a media item read as an HLS playlist through the factory's playlist parser.
package unnamed;

public final class HlsSource extends PlayerSource {
    public HlsSource(MediaItem mediaItem, DataSourceFactory dataSourceFactory, HlsPlaylistParserFactory playlistParserFactory) {
        super(mediaItem, null, dataSourceFactory);
        this.playlistParserFactory = playlistParserFactory;
    }
}
