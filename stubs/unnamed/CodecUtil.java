// Stands in for the media engine's MediaCodecUtil, as far as its decoder cache.
package unnamed;

public final class CodecUtil {
    public static final DecoderCache decoderCache = new DecoderCache();

    private CodecUtil() {}
}
