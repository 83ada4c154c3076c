// Stands in for Kotlin's JVM string helpers (kotlin.text.StringsKt), handing on to the Kotlin stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class xv4 {
    private xv4() {}

    public static boolean B0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
