// Stands in for Compose's VelocityTracker: one 1D tracker for x and one for y.
package unnamed;

public final class VelocityTracker {
    public final Object xVelocityTracker = new VelocityTracker1D();
    public final Object yVelocityTracker = new VelocityTracker1D();
}
