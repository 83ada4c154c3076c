// Stands in for the media engine's side-loaded subtitle source factory (SingleSampleMediaSource for a SubtitleConfiguration).
package unnamed;

public final class TrackSources {
    public static PlayerSource createSource(SubtitleConfig subtitle, DataSourceFactory dataSourceFactory, SubtitleParserFactory parserFactory) {
        PlayerSource source = new PlayerSource(null, subtitle, dataSourceFactory);
        source.subtitleParserFactory = parserFactory;
        return source;
    }
}
