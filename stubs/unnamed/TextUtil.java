// Stands in for the media engine's Util text helpers.
package unnamed;

import java.util.Locale;

public final class TextUtil {
    private TextUtil() {}

    public static String toLowerInvariant(String text) {
        return text == null ? null : text.toLowerCase(Locale.ROOT);
    }
}
