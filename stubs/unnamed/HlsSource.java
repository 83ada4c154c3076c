// Stands in for the media engine's HlsMediaSource: a media item read as an HLS playlist through the factory's playlist parser.
package unnamed;

import java.util.function.Consumer;

public final class HlsSource extends PlayerSource {
    public final Object loadErrorHandlingPolicy;

    public HlsSource(MediaItem mediaItem, DataSourceFactory dataSourceFactory, HlsPlaylistParserFactory playlistParserFactory,
            Object loadErrorHandlingPolicy) {
        super(mediaItem, null, dataSourceFactory);
        this.playlistParserFactory = playlistParserFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    }

    // As the chunk extractors read the variant, the holder that the load policy's callback gives
    // gets its size, its sample MIME type and the cadence of its frames over the first segment.
    @Override
    public void playVideo(Format format) {
        if (!(loadErrorHandlingPolicy instanceof LoadPolicyAdapter) || manifest == null) {
            return;
        }
        AnyHolder holder = (AnyHolder) ((LoadPolicyAdapter) loadErrorHandlingPolicy).callback.run();
        if (format.width > 0 && format.height > 0) {
            ((Consumer) holder.first).accept(new VideoSize(format.width, format.height, format.pixelWidthHeightRatio));
        }
        if (format.sampleMimeType != null) {
            ((Consumer) holder.second).accept(format.sampleMimeType);
        }
        long spanUs = Math.min(manifest.info.durationUs, manifest.info.targetDurationUs);
        int count = (int) (spanUs * format.frameRate / 1_000_000L);
        if (count <= 0) {
            return;
        }
        long[] intervalsUs = new long[count];
        for (int i = 0; i < count; i++) {
            intervalsUs[i] = Math.round((i + 1) * 1e6 / format.frameRate) - Math.round(i * 1e6 / format.frameRate);
        }
        ((Consumer) holder.third).accept(new CadenceSample(AudioMediaUtils.classifyIntervals(intervalsUs), spanUs));
    }
}
