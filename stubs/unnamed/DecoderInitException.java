// Stands in for the media engine's MediaCodecRenderer.DecoderInitializationException, with the failure of the fallback decoder.
package unnamed;

public final class DecoderInitException extends Exception {
    public final DecoderInitException fallback;

    public DecoderInitException(String message, DecoderInitException fallback) {
        super(message);
        this.fallback = fallback;
    }
}
