// Stands in for Compose's ImageVector: a named icon and its filled paths.
package unnamed;

import java.util.List;

public final class VectorIcon {
    public final String name;
    public final List<List<String>> paths;

    public VectorIcon(String name, List<List<String>> paths) {
        this.name = name;
        this.paths = paths;
    }
}
