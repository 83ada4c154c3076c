// Stands in for a renamed library state value: an id and whether it is active.
package unnamed;

public final class StateFlag {
    public final int id;
    public final boolean active;

    public StateFlag(int id, boolean active) {
        this.id = id;
        this.active = active;
    }
}
