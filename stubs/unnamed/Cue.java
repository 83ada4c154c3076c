// Stands in for the media engine's subtitle cue.
package unnamed;

public final class Cue {
    public final CharSequence text;
    public int zIndex;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
