/*
 * Returns the cue unchanged unless the style turns off embedded styles and the cue has text; in
 * that case it rebuilds the cue with plain text.
 */
package unnamed;

public final class CueStyler {
    private CueStyler() {}

    public static Cue applyStyle(Cue cue, CueStyle style) {
        if (style == null || style.applyEmbeddedStyles || cue.text == null) {
            return cue;
        }
        CueBuilder builder = cue.buildUpon();
        builder.text = cue.text.toString();
        return builder.build();
    }
}
