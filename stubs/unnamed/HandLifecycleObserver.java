// Stands in for a renamed lifecycle observer bound to its owner.
package unnamed;

public final class HandLifecycleObserver {
    public final int kind;
    public final ComponentOwner owner;

    public HandLifecycleObserver(int kind, ComponentOwner owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
