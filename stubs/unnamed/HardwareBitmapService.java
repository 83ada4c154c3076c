// Stands in for Coil's HardwareBitmapService: whether hardware bitmaps may be used on the main and worker threads.
package unnamed;

public interface HardwareBitmapService {
    boolean c(ImageSize size);

    boolean h();
}
