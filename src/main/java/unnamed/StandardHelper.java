/*
 * Wraps one layout manager for MiscUtils and keeps it as the value that getValue returns.
 */
package unnamed;

// The orientation helper of a layout manager: orientation 0 measures horizontally, 1 vertically.
public final class StandardHelper extends MiscUtils {
    public final ViewHelper layoutManager;
    public final int orientation;

    public StandardHelper(ViewHelper layoutManager, int orientation) {
        super(layoutManager);
        this.layoutManager = layoutManager;
        this.orientation = orientation;
    }

    @Override
    public Object getValue() {
        return layoutManager;
    }

    @Override
    public MiscUtils createWithLabel(Allocator handler, String label) {
        return this;
    }
}
