// Stand-in for Compose's FocusOwnerImpl: the active focus node and the nodes awaiting invalidation.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FocusOwnerImpl {
    public FocusNode activeNode;
    public final FocusRequestTracker requestTracker = new FocusRequestTracker();
    public final List<FocusNode> invalidated = new ArrayList<>();

    public FocusNode activeFocusNode() {
        return activeNode;
    }

    public void scheduleInvalidation(FocusNode node) {
        invalidated.add(node);
    }
}
