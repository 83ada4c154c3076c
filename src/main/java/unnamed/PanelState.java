package unnamed;

// The state a scale panel dialog shows: the scale in use, or null for the default.
public final class PanelState {
    public final Float scale;

    public PanelState(Float scale) {
        this.scale = scale;
    }
}
