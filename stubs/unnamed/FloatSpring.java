// Stands in for Compose's FloatSpringSpec: a critically damped spring of the given stiffness that ends
// once it is within the visibility threshold of its target.
package unnamed;

public final class FloatSpring implements FloatSpec {
    public final float stiffness;
    public final float threshold;

    /**
     * There is no damping ratio, so the spring is always critically damped, unlike Compose's spec,
     * which takes one.
     */
    public FloatSpring(float stiffness, float threshold) {
        this.stiffness = stiffness;
        this.threshold = threshold;
    }

    private double omega() {
        return Math.sqrt(stiffness);
    }

    @Override
    public float valueAt(long playTimeNanos, float initial, float target, float velocity) {
        double t = playTimeNanos / 1e9, w = omega(), x0 = initial - target;
        return (float) (target + (x0 + (velocity + w * x0) * t) * Math.exp(-w * t));
    }

    @Override
    public float velocityAt(long playTimeNanos, float initial, float target, float velocity) {
        double t = playTimeNanos / 1e9, w = omega(), x0 = initial - target, b = velocity + w * x0;
        return (float) ((b - w * (x0 + b * t)) * Math.exp(-w * t));
    }

    @Override
    public long durationOf(float initial, float target, float velocity) {
        // Steps in 1 ms increments, capped at 60 s; Compose estimates this duration analytically
        // instead.
        long step = 1_000_000L;
        long t = 0;
        while (t < 60_000_000_000L && (Math.abs(valueAt(t, initial, target, velocity) - target) > threshold
                || Math.abs(velocityAt(t, initial, target, velocity)) > threshold)) {
            t += step;
        }
        return t;
    }
}
