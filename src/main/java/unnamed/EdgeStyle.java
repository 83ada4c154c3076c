package unnamed;

// The secondary overlay's text edge: an outline widened by strokeScale, and a drop shadow.
public final class EdgeStyle {
    public final float strokeScale;
    public final boolean outline;
    public final int shadowColor;
    public final float shadowOffset;
    public final float shadowBlur;

    public EdgeStyle(float strokeScale, boolean outline, int shadowColor, float shadowOffset, float shadowBlur) {
        this.strokeScale = strokeScale;
        this.outline = outline;
        this.shadowColor = shadowColor;
        this.shadowOffset = shadowOffset;
        this.shadowBlur = shadowBlur;
    }
}
