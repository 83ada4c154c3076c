/*
 * Holds two shared static constants: an easing curve with control points 0.4, 0, 0.2, 1, and a
 * preset built with 9.
 */
package unnamed;

public abstract class ColorScheme {
    public static final EasingCurve CLEAR_COLOR = new EasingCurve(0.4f, 0.0f, 0.2f, 1.0f);
    public static final Preset renderer;

    static {
        new EasingCurve(0.0f, 0.0f, 0.2f, 1.0f);
        new EasingCurve(0.4f, 0.0f, 1.0f, 1.0f);
        renderer = new Preset(9);
    }
}
