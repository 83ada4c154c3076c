// Stands in for Compose's VectorizedAnimationSpec: a vector's value and velocity over time.
package unnamed;

public interface VectorAnimation {
    MotionVector valueAt(long playTimeNanos, MotionVector initial, MotionVector target, MotionVector velocity);

    MotionVector velocityAt(long playTimeNanos, MotionVector initial, MotionVector target, MotionVector velocity);

    MotionVector endVelocity(MotionVector initial, MotionVector target, MotionVector velocity);

    long durationOf(MotionVector initial, MotionVector target, MotionVector velocity);
}
