/*
 * Holds a single flag, set through the public field and read by isBlocked.
 */
package unnamed;

public final class BlockState {
    public boolean blocked;

    public final boolean isBlocked() {
        return blocked;
    }
}
