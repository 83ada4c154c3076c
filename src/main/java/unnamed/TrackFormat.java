/*
 * A track's frame rate as a boxed Float that may be null, plus its integer width and height.
 */
package unnamed;

public final class TrackFormat {
    public final Float frameRate;
    public final int width;
    public final int height;

    public TrackFormat(Float frameRate, int width, int height) {
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
    }
}
