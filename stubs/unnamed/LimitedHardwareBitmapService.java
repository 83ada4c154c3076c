// Stands in for Coil's LimitedFileDescriptorHardwareBitmapService (API 26/27): no hardware bitmaps for small sizes.
package unnamed;

public final class LimitedHardwareBitmapService implements HardwareBitmapService {
    private static final int MIN_SIZE_DIMENSION = 100;

    public LimitedHardwareBitmapService(int kind) {}

    @Override
    public boolean c(ImageSize size) {
        return (size.a.equals(Dimension.UNDEFINED) || size.a.px >= MIN_SIZE_DIMENSION)
                && (size.b.equals(Dimension.UNDEFINED) || size.b.px >= MIN_SIZE_DIMENSION);
    }

    @Override
    public boolean h() {
        return true;
    }
}
