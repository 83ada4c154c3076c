// Stands in for the media engine's ExoPlaybackException: a PlaybackException from the source (type 0) or a renderer (type 1).
package unnamed;

public final class ExoPlaybackException extends PlaybackException {
    public final int type;
    public final int rendererIndex;
    public final Format rendererFormat;

    public ExoPlaybackException(int type, Throwable cause, int errorCode, int rendererIndex, Format rendererFormat) {
        super(cause == null ? null : cause.getMessage(), cause, errorCode);
        this.type = type;
        this.rendererIndex = rendererIndex;
        this.rendererFormat = rendererFormat;
    }
}
