// Stands in for Compose's VelocityTracker1D: no positions reach it here, so its velocity is 0.
package unnamed;

public final class VelocityTracker1D {
    public VelocityTracker1D() {}

    public VelocityTracker1D(int kind) {}

    public float calculateVelocity(float maximumVelocity) {
        return Math.max(-maximumVelocity, Math.min(maximumVelocity, 0F));
    }
}
