// Stand-in for Compose's MutableFloatState.
package unnamed;

public final class FloatState {
    public float value;

    public FloatState(float value) {
        this.value = value;
    }
}
