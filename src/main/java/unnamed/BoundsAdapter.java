/*
 * Adapts a RoundedBounds to the Outline interface, building a ShapePath only when
 * ViewUtils.isSimple rejects the bounds. Equality and hashing follow the bounds alone, since
 * clipPath is derived from them.
 */
package unnamed;

public final class BoundsAdapter extends Outline {
    public final ShapePath clipPath;
    public final RoundedBounds rect;

    public BoundsAdapter(RoundedBounds bounds) {
        ShapePath path;
        this.rect = bounds;
        // For simple bounds clipPath stays null, so code reading it must handle a null path.
        if (ViewUtils.isSimple(bounds)) {
            path = null;
        } else {
            path = PathFactory.create();
            ShapePath.addRoundedBounds(path, bounds);
        }
        this.clipPath = path;
    }

    @Override
    public final BoundsRect toBounds() {
        RoundedBounds bounds = this.rect;
        // Copies only the four edges into the returned BoundsRect.
        return new BoundsRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BoundsAdapter) {
                return this.rect.equals(((BoundsAdapter) obj).rect);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.rect.hashCode();
    }
}
