// Stands in for Media3's SessionDescription: SDP attributes and media descriptions.
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.Map;

public final class SessionDescription {
    public final Map a;
    public final ImmutableList b;

    public SessionDescription(Map attributes, ImmutableList mediaDescriptions) {
        this.a = attributes;
        this.b = mediaDescriptions;
    }
}
