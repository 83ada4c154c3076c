package unnamed;

import java.util.List;

// The subtitle render mode Dart asks for (setRenderMode's "mode") and the one in use.
public enum SubtitleRendererMode {
    NATIVE("native", "Native"),
    CUSTOM("custom", "Custom");

    public static final List<SubtitleRendererMode> ENTRIES = List.of(values());
    public final String key;
    public final String label;

    SubtitleRendererMode(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
