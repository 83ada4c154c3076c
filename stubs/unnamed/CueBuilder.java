// Stands in for the media engine's Cue.Builder.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Fields are public and set directly here, where media3's Cue.Builder keeps them private behind
 * setters.
 */
public final class CueBuilder {
    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float line = Cue.DIMEN_UNSET;
    public int lineType = Cue.TYPE_UNSET;
    public int lineAnchor = Cue.TYPE_UNSET;
    public float position = Cue.DIMEN_UNSET;
    public int positionAnchor = Cue.TYPE_UNSET;
    public float size = Cue.DIMEN_UNSET;
    public boolean windowColorSet;
    public int windowColor = -16777216;
    public int textSizeType = Cue.TYPE_UNSET;
    public float textSize = Cue.DIMEN_UNSET;
    public int verticalType = Cue.TYPE_UNSET;
    public float shearDegrees;
    public int zIndex;

    public Cue build() {
        return new Cue(this);
    }
}
