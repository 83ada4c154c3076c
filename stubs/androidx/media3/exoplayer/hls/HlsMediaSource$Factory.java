// Stands in for media3's HlsMediaSource.Factory (under the binary name the callers import): HLS sources
// whose playlists are read by the playlist parser factory.
package androidx.media3.exoplayer.hls;

import unnamed.DataSourceFactory;
import unnamed.HlsSource;
import unnamed.MediaItem;
import unnamed.HlsPlaylistParserFactory;

public final class HlsMediaSource$Factory {
    public final DataSourceFactory dataSourceFactory;
    public Object loadErrorHandlingPolicy;
    public Object subtitleParserFactory;
    public HlsPlaylistParserFactory playlistParserFactory;

    public HlsMediaSource$Factory(DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public HlsSource createMediaSource(MediaItem mediaItem) {
        return new HlsSource(mediaItem, dataSourceFactory, playlistParserFactory, loadErrorHandlingPolicy);
    }
}
