// Stands in for the media engine's subtitle cue: its text or bitmap and where it is laid out.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class Cue {
    public static final float DIMEN_UNSET = -3.4028235E38f;
    public static final int TYPE_UNSET = Integer.MIN_VALUE;
    public final CharSequence text;
    public final Bitmap bitmap;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int textSizeType;
    public final float textSize;
    public final int verticalType;
    public final float shearDegrees;
    /**
     * Mutable here, unlike media3's Cue, whose zIndex is final.
     */
    public int zIndex;

    public Cue(CharSequence text) {
        this(withText(text));
    }

    /**
     * No check that exactly one of text and bitmap is set, which media3's Cue asserts.
     */
    public Cue(CueBuilder builder) {
        this.text = builder.text;
        this.bitmap = builder.bitmap;
        this.textAlignment = builder.textAlignment;
        this.multiRowAlignment = builder.multiRowAlignment;
        this.line = builder.line;
        this.lineType = builder.lineType;
        this.lineAnchor = builder.lineAnchor;
        this.position = builder.position;
        this.positionAnchor = builder.positionAnchor;
        this.size = builder.size;
        this.windowColorSet = builder.windowColorSet;
        this.windowColor = builder.windowColor;
        this.textSizeType = builder.textSizeType;
        this.textSize = builder.textSize;
        this.verticalType = builder.verticalType;
        this.shearDegrees = builder.shearDegrees;
        this.zIndex = builder.zIndex;
    }

    private static CueBuilder withText(CharSequence text) {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        return builder;
    }

    /**
     * media3's Cue also carries bitmapHeight, which this stub neither holds nor copies.
     */
    public CueBuilder buildUpon() {
        CueBuilder builder = new CueBuilder();
        builder.text = text;
        builder.bitmap = bitmap;
        builder.textAlignment = textAlignment;
        builder.multiRowAlignment = multiRowAlignment;
        builder.line = line;
        builder.lineType = lineType;
        builder.lineAnchor = lineAnchor;
        builder.position = position;
        builder.positionAnchor = positionAnchor;
        builder.size = size;
        builder.windowColorSet = windowColorSet;
        builder.windowColor = windowColor;
        builder.textSizeType = textSizeType;
        builder.textSize = textSize;
        builder.verticalType = verticalType;
        builder.shearDegrees = shearDegrees;
        builder.zIndex = zIndex;
        return builder;
    }
}
