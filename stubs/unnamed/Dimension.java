// Stands in for Coil's Dimension: a pixel count, or UNDEFINED.
package unnamed;

public final class Dimension {
    public static final Dimension UNDEFINED = new Dimension(-1);

    public final int px;

    public Dimension(int px) {
        this.px = px;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Dimension && ((Dimension) other).px == px;
    }

    @Override
    public int hashCode() {
        return px;
    }
}
