package unnamed;

/** A render's outcome; kind 23 holds the ink view's composed bitmap, or null when composing failed. */
public final class RenderResult {
    public final int kind;
    public final Object value;

    public RenderResult(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
