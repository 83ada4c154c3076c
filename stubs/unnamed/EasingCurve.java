// Stands in for Compose's CubicBezierEasing: the two control points of a cubic bezier easing curve.
package unnamed;

public final class EasingCurve {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public EasingCurve(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
