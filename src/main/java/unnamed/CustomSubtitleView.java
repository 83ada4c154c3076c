package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

// The view the app's cue tree draws the text subtitles into, in place of the caption layout.
public class CustomSubtitleView extends CaptionLayout {
    public boolean enabled = true;
    public List cues = new ArrayList();

    public CustomSubtitleView(Context context) {
        super(context);
    }

    public void refresh() {
        show(cues);
    }
}
