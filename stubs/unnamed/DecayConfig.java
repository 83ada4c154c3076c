// Stands in for Compose's FlingCalculator settings: friction and the physical deceleration coefficient.
package unnamed;

public final class DecayConfig {
    public float friction;
    public float coefficient;
}
