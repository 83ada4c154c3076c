package unnamed;

import java.util.Arrays;
import java.util.List;

// How the video fills the view: ordinal 0 letterboxes, 1 fills and crops, 2 stretches.
public enum ScaleMode {
    FIT("fit"),
    ZOOM_TO_FILL("zoom"),
    STRETCH("stretch");

    public static final List<ScaleMode> entries = Arrays.asList(values());
    public final String key;

    ScaleMode(String key) {
        this.key = key;
    }
}
