// Stands in for a renamed Compose node holding a size state.
package unnamed;

public final class Holder {
    public final ip3 sizeState;

    public Holder(ip3 sizeState) {
        this.sizeState = sizeState;
    }
}
