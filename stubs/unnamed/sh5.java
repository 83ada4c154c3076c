// Stands in for Compose's VelocityTracker1D (renamed): no positions reach it here, so its velocity is 0.
package unnamed;

public final class sh5 {
    public sh5() {}

    public sh5(int kind) {}

    public float b(float maximumVelocity) {
        return Math.max(-maximumVelocity, Math.min(maximumVelocity, 0F));
    }
}
