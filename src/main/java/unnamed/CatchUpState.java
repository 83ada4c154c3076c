/*
 * Holds two flags; only active has an accessor, resumePending is used directly.
 */
package unnamed;

public final class CatchUpState {
    public boolean active;
    public boolean resumePending;

    public final boolean isActive() {
        return active;
    }
}
