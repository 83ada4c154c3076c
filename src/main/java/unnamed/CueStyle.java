package unnamed;

// How cues are restyled before they are drawn: without embedded styles their text is plain.
public final class CueStyle {
    public boolean applyEmbeddedStyles = true;
}
