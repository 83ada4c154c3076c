// Stands in for the media engine's HLS media playlist Segment, with its parts.
package unnamed;

import java.util.List;

public final class CueGroup extends CueBase {
    public final List<CueEvent> children;

    public CueGroup(long timeUs, int index, List<CueEvent> children) {
        super(timeUs, index);
        this.children = children;
    }
}
