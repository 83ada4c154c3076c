// Stands in for libass's texture type (renamed): one alpha mask an image, or colour images.
package unnamed;

public enum RenderType {
    BITMAP_ALPHA,
    BITMAP_RGBA
}
