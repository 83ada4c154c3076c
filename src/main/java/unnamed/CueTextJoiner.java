/*
 * Builds one spannable text from the list, with a newline between items and none at the ends; an
 * empty list gives empty text.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import java.util.List;

// Joins the texts of merged cues, one line each.
public final class CueTextJoiner {
    public static final CueTextJoiner INSTANCE = new CueTextJoiner();

    public final CharSequence join(List texts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.size(); i++) {
            if (i > 0) {
                builder.append('\n');
            }
            // Each item must be a CharSequence, or the cast throws.
            builder.append((CharSequence) texts.get(i));
        }
        return builder;
    }
}
