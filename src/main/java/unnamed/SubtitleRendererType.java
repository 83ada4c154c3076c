package unnamed;

// Which renderer draws the text subtitles: the player's own text output, or the app's cue tree.
public enum SubtitleRendererType {
    NATIVE,
    CUSTOM_TREE
}
