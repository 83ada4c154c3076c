package unnamed;

import android.content.Context;
import android.view.View;

// The view the app's cue tree draws the text subtitles into.
public class CustomSubtitleView extends View {
    public CustomSubtitleView(Context context) {
        super(context);
    }
}
