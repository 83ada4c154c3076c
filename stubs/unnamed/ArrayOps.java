// Stands in for Kotlin's array helpers (ArraysKt) as the renamed callers use them.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayOps {
    private ArrayOps() {}

    public static List asList(Object[] values) {
        return Arrays.asList(values);
    }

    public static List toList(Object[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    public static Object[] copyRange(Object[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }
}
