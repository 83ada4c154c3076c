package unnamed;

// A display mode as the matching code compares it: id, physical size and refresh rate.
public final class DisplayModeInfo {
    public final int modeId;
    public final int width;
    public final int height;
    public final float refreshRate;

    public DisplayModeInfo(int modeId, int width, int height, float refreshRate) {
        this.modeId = modeId;
        this.width = width;
        this.height = height;
        this.refreshRate = refreshRate;
    }
}
