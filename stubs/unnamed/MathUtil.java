// Stands in for Kotlin's roundToInt (kotlin.math), handing on to the Kotlin stdlib.
package unnamed;

import kotlin.math.MathKt;

public final class MathUtil {
    private MathUtil() {}

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
