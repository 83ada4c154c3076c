// Stands in for Compose's VelocityTracker1D.
package unnamed;

public final class VelocityTracker1D {
    public VelocityTracker1D(int kind) {}
}
