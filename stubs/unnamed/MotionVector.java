// Stands in for Compose's AnimationVector: a fixed number of float channels (b() of them, a(i) each).
package unnamed;

public final class MotionVector {
    public final float[] values;

    public MotionVector(float... values) {
        this.values = values;
    }

    public float a(int channel) {
        return values[channel];
    }

    public int b() {
        return values.length;
    }
}
