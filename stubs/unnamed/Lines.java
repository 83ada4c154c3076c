// Stands in for Kotlin's text helpers (kotlin.text.StringsKt), handing on to the Kotlin stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class Lines {
    private Lines() {}

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
