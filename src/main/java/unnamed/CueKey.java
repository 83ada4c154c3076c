/*
 * Packs fourteen layout values into an array and compares them element by element with equals, so
 * cues that differ only in text share a key.
 */
package unnamed;

import java.util.Arrays;

// The layout of a text cue; cues with equal keys are shown as one.
public final class CueKey {
    private final Object[] fields;

    public CueKey(Object textAlignment, Object multiRowAlignment, float line, int lineType, int lineAnchor, float position,
            int positionAnchor, float size, boolean windowColorSet, int windowColor, int textSizeType, float textSize,
            float shearDegrees, int zIndex) {
        this.fields = new Object[]{textAlignment, multiRowAlignment, line, lineType, lineAnchor, position, positionAnchor,
                size, windowColorSet, windowColor, textSizeType, textSize, shearDegrees, zIndex};
    }

    @Override
    public boolean equals(Object other) {
        // Boxed floats compare with Float.equals, so NaN matches NaN while 0.0 and -0.0 do not.
        return other instanceof CueKey && Arrays.equals(fields, ((CueKey) other).fields);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(fields);
    }
}
