// Stands in for the media engine's side-loaded subtitle source factory (SingleSampleMediaSource for a SubtitleConfiguration).
package unnamed;

public final class TrackSources {
    public static PlayerSource createSource(SubtitleConfig subtitle, DataSourceFactory dataSourceFactory, Object parserFactory) {
        return new PlayerSource(null, subtitle, dataSourceFactory);
    }
}
