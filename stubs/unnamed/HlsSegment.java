// Stands in for the media engine's HLS media playlist Segment, with its parts.
package unnamed;

import java.util.List;

public final class HlsSegment extends HlsSegmentBase {
    public final List<HlsPart> children;

    public HlsSegment(long timeUs, int index, List<HlsPart> children) {
        super(timeUs, index);
        this.children = children;
    }
}
