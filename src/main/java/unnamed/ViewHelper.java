package unnamed;

// The layout manager that an orientation helper measures, and the scan-type check of the frame-rate decision.
public class ViewHelper {
    public static boolean isInterlaced(ScanType scanType) {
        return scanType == ScanType.INTERLACED;
    }

    // Compose's invalidateDraw: the node is drawn again.
    public static void requestDraw(Node node) {
        node.invalid = true;
    }
}
