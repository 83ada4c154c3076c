// Stand-in for Compose's focus transaction state.
package unnamed;

public final class FocusRequestTracker {
    public boolean pending;

    public boolean isPending() {
        return pending;
    }
}
