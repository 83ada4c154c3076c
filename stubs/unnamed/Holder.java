// Stands in for a renamed Compose node holding a size state.
package unnamed;

public final class Holder {
    public final State sizeState;

    public Holder(State sizeState) {
        this.sizeState = sizeState;
    }
}
