// Stand-in for Kotlin's array helpers.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    public static List toList(Object[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    public static Object[] copyRange(Object[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }
}
