// Stands in for Coil's Size: a width and a height.
package unnamed;

public final class ImageSize {
    public final Dimension a;
    public final Dimension b;

    public ImageSize(Dimension width, Dimension height) {
        this.a = width;
        this.b = height;
    }
}
