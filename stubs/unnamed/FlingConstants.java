// Stands in for Compose's fling constants: FACTOR is the inflexion of the spline decay.
package unnamed;

public final class FlingConstants {
    public static final float FACTOR = 0.35F;

    private FlingConstants() {}
}
