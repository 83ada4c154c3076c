// Stands in for the Compose runtime's composition group trace.
package unnamed;

import java.util.List;

public final class GroupTrace {
    public final List<GroupTraceEntry> entries;

    public GroupTrace(List<GroupTraceEntry> entries) {
        this.entries = entries;
    }
}
