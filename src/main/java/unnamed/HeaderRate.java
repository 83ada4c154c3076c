package unnamed;

// The frame rate and scan type read from the video stream's header.
public final class HeaderRate {
    public final ScanType scanType;
    public final double fps;

    public HeaderRate(ScanType scanType, double fps) {
        this.scanType = scanType;
        this.fps = fps;
    }
}
