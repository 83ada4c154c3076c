// Stand-in for Compose's slot-table Anchor.
package unnamed;

public final class Anchor {
    public final int location;

    public Anchor(int location) {
        this.location = location;
    }
}
