// Stands in for the media engine's HLS media playlist Part (a low-latency partial segment).
package unnamed;

public final class HlsPart extends HlsSegmentBase {
    public HlsPart(long timeUs, int index) {
        super(timeUs, index);
    }
}
