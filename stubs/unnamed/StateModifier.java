// Stand-in for Compose's lazy-layout semantics element.
package unnamed;

/**
 * Lacks the user-scroll flag that Compose's element takes.
 */
public final class StateModifier extends UiModifier {
    public final StateHolder state;
    public final ItemProvider provider;
    public final ScrollOrientation orientation;
    public final boolean reverse;

    public StateModifier(StateHolder state, ItemProvider provider, ScrollOrientation orientation, boolean reverse) {
        this.state = state;
        this.provider = provider;
        this.orientation = orientation;
        this.reverse = reverse;
    }
}
