/*
 * Pairs a frame-rate decision with the video size it was made for; toMap flattens both into an
 * ordered map, and equals and hashCode compare by value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/** A frame-rate decision for a video size; two choices are the same when rate, source and size are. */
public final class RateChoice {
    public final FrameRateInfo decision;
    public final VideoSize size;

    public RateChoice(FrameRateInfo decision, VideoSize size) {
        this.decision = decision;
        this.size = size;
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        // A null rate or a null size becomes a null map entry rather than an error.
        map.put("frameRate", decision.value != null ? Double.valueOf(decision.value) : null);
        map.put("source", decision.source.name());
        map.put("width", size != null ? size.width : null);
        map.put("height", size != null ? size.height : null);
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RateChoice)) {
            return false;
        }
        RateChoice choice = (RateChoice) other;
        return Objects.equals(decision.value, choice.decision.value) && decision.source == choice.decision.source
                && (size == null ? choice.size == null : choice.size != null && size.width == choice.size.width && size.height == choice.size.height);
    }

    @Override
    public int hashCode() {
        // A null size hashes as zero width and height, which agrees with equals treating two null
        // sizes as equal.
        return Objects.hash(decision.value, decision.source, size != null ? size.width : 0, size != null ? size.height : 0);
    }
}
