// Stands in for Kotlin's text helpers (kotlin.text.StringsKt), handing on to the Kotlin stdlib.
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class Lines {
    private Lines() {}

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String substringBeforeLast(String text, String delimiter) {
        return StringsKt.substringBeforeLast(text, delimiter, text);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    // Kotlin's split with its defaults: the last argument is the mask of defaulted parameters.
    public static List split(String text, char[] delimiters, int limit, int defaults) {
        // The mask is never read: ignoreCase is always false and limit is used as passed, even
        // where Kotlin would put in a default.
        return StringsKt.split(text, delimiters, false, limit);
    }

    public static boolean contentEquals(CharSequence first, CharSequence second) {
        return StringsKt.contentEquals(first, second);
    }
}
