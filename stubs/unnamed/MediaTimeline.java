// Stands in for Kotlin's collection builders (listOf, mutableListOf) and index-overflow check as the renamed callers use them.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MediaTimeline {
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static List mutableListOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static void T() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
