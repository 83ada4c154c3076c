/*
 * A mutable crop: its width and height and its top-left offset.
 */
package unnamed;

public final class VideoCrop {
    public int width;
    public int height;
    public int left;
    public int top;
}
