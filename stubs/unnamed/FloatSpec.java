// Stands in for Compose's FloatAnimationSpec: one channel's value and velocity over time.
package unnamed;

public interface FloatSpec {
    float valueAt(long playTimeNanos, float initial, float target, float velocity);

    float velocityAt(long playTimeNanos, float initial, float target, float velocity);

    long durationOf(float initial, float target, float velocity);
}
