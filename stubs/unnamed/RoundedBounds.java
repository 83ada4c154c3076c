// Stands in for Compose UI's RoundRect: edges and the radius of each corner (top left, top right, bottom right, bottom left).
package unnamed;

import java.util.Arrays;

public final class RoundedBounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float[] radii;

    public RoundedBounds(float left, float top, float right, float bottom, float[] radii) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.radii = radii;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RoundedBounds)) {
            return false;
        }
        RoundedBounds other = (RoundedBounds) obj;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom
                && Arrays.equals(radii, other.radii);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new float[]{left, top, right, bottom}) * 31 + Arrays.hashCode(radii);
    }
}
