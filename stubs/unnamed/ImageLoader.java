// Stands in for Coil's ImageLoader (the loader engine is not rebuilt).
package unnamed;

public final class ImageLoader {}
