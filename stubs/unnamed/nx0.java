// Stands in for Compose's VelocityTracker (renamed): one 1D tracker for x (b) and one for y (c).
package unnamed;

public final class nx0 {
    public final Object b = new sh5();
    public final Object c = new sh5();
}
