// Stands in for Media3's RtspMediaPeriod: the track loaders and listeners the DESCRIBE handler fills.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RtspMediaPeriod {
    public Object x;
    public final List u = new ArrayList();
    public RtspListener s;
    public RtspListener w;
}
