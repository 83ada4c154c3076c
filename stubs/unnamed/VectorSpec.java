// Stands in for Compose's VectorizedFloatAnimationSpec: runs each channel of a vector on its own float spec.
package unnamed;

/**
 * endVelocity samples every channel at the longest channel's duration, while Compose asks each
 * channel's spec for its end velocity at that channel's own duration.
 */
public final class VectorSpec {
    public final int kind;
    public final Animations specs;

    public VectorSpec(int kind, Object specs) {
        this.kind = kind;
        this.specs = (Animations) specs;
    }

    public MotionVector valueAt(long playTimeNanos, MotionVector initial, MotionVector target, MotionVector velocity) {
        float[] out = new float[initial.b()];
        for (int i = 0; i < out.length; i++) {
            out[i] = specs.get(i).valueAt(playTimeNanos, initial.a(i), target.a(i), velocity.a(i));
        }
        return new MotionVector(out);
    }

    public MotionVector velocityAt(long playTimeNanos, MotionVector initial, MotionVector target, MotionVector velocity) {
        float[] out = new float[initial.b()];
        for (int i = 0; i < out.length; i++) {
            out[i] = specs.get(i).velocityAt(playTimeNanos, initial.a(i), target.a(i), velocity.a(i));
        }
        return new MotionVector(out);
    }

    public MotionVector endVelocity(MotionVector initial, MotionVector target, MotionVector velocity) {
        return velocityAt(durationOf(initial, target, velocity), initial, target, velocity);
    }

    public long durationOf(MotionVector initial, MotionVector target, MotionVector velocity) {
        long longest = 0;
        for (int i = 0; i < initial.b(); i++) {
            longest = Math.max(longest, specs.get(i).durationOf(initial.a(i), target.a(i), velocity.a(i)));
        }
        return longest;
    }
}
