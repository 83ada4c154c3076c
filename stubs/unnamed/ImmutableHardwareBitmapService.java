// Stands in for Coil's ImmutableHardwareBitmapService: one fixed answer.
package unnamed;

public final class ImmutableHardwareBitmapService implements HardwareBitmapService {
    private final boolean allowHardware;

    /**
     * kind is ignored; Coil's constructor takes only allowHardware.
     */
    public ImmutableHardwareBitmapService(boolean allowHardware, int kind) {
        this.allowHardware = allowHardware;
    }

    @Override
    public boolean c(ImageSize size) {
        return allowHardware;
    }

    @Override
    public boolean h() {
        return allowHardware;
    }
}
