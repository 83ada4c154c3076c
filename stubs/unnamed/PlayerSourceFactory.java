// Stands in for the media engine's DefaultMediaSourceFactory: a source for a media item, merged with one
// source per side-loaded subtitle.
package unnamed;

import java.util.List;

public final class PlayerSourceFactory {
    public final DataSourceFactory dataSourceFactory;
    public final VideoExtractorsFactory extractorsFactory;
    public SubtitleParserFactory subtitleParserFactory;

    public PlayerSourceFactory(DataSourceFactory dataSourceFactory, VideoExtractorsFactory extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    public PlayerSourceFactory setSubtitleParserFactory(SubtitleParserFactory subtitleParserFactory) {
        this.subtitleParserFactory = subtitleParserFactory;
        return this;
    }

    public PlayerSource createMediaSource(MediaItem mediaItem) {
        // Every item gets the same source type here, which detects HLS from its content;
        // DefaultMediaSourceFactory picks the source by URI or MIME type.
        PlayerSource source = new PlayerSource(mediaItem, null, dataSourceFactory);
        List subtitles = mediaItem.localConfig.subtitleConfigs;
        if (subtitles.isEmpty()) {
            return source;
        }
        PlayerSource[] sources = new PlayerSource[subtitles.size() + 1];
        sources[0] = source;
        for (int i = 0; i < subtitles.size(); i++) {
            sources[i + 1] = TrackSources.createSource((SubtitleConfig) subtitles.get(i), dataSourceFactory, subtitleParserFactory);
        }
        return new MergingSource(sources);
    }
}
