/*
 * Caption style values that are fixed at construction, so the one DEFAULT instance can be shared
 * by every reader.
 */
package unnamed;

import android.graphics.Typeface;

// The caption style the view hands the caption layout: colours, edge and typeface.
public final class TextStyle {
    /**
     * The colours are packed ARGB ints: -1 is 0xFFFFFFFF, opaque white text, and 0 makes
     * background, window and edge colour fully transparent; the typeface is the platform default.
     */
    public static final TextStyle DEFAULT = new TextStyle(-1, 0, 0, 0, 0, Typeface.DEFAULT);
    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public TextStyle(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
