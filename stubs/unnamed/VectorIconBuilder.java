// Stands in for Compose's ImageVector.Builder and its addPath helper.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * addPath drops the fill, which Compose's builder keeps with each path.
 */
public final class VectorIconBuilder {
    private final String name;
    private final List<List<String>> paths = new ArrayList<>();

    public VectorIconBuilder(String name) {
        this.name = name;
    }

    public static void addPath(VectorIconBuilder builder, List<String> nodes, SolidFill fill) {
        builder.paths.add(nodes);
    }

    public VectorIcon build() {
        return new VectorIcon(name, paths);
    }
}
