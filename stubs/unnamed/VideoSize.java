// Stands in for the media engine's VideoSize.
package unnamed;

/**
 * Equality here is by identity, while the media engine's VideoSize compares its fields.
 */
public final class VideoSize {
    public static final VideoSize UNKNOWN = new VideoSize(0, 0, 1f);
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public VideoSize(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
