// Stands in for media3's HlsMediaSource.Factory (under the binary name the callers import): HLS sources
// whose playlists are read by the playlist parser factory and subtitle renditions by the subtitle parser factory.
package androidx.media3.exoplayer.hls;

import unnamed.DataSourceFactory;
import unnamed.HlsSource;
import unnamed.MediaItem;
import unnamed.HlsPlaylistParserFactory;
import unnamed.SubtitleParserFactory;

public final class HlsMediaSource$Factory {
    public final DataSourceFactory dataSourceFactory;
    public Object loadErrorHandlingPolicy;
    public SubtitleParserFactory subtitleParserFactory;
    public HlsPlaylistParserFactory playlistParserFactory;

    public HlsMediaSource$Factory(DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public HlsSource createMediaSource(MediaItem mediaItem) {
        HlsSource source = new HlsSource(mediaItem, dataSourceFactory, playlistParserFactory, loadErrorHandlingPolicy);
        source.subtitleParserFactory = subtitleParserFactory;
        return source;
    }
}
