// Stands in for Guava's natural ordering.
package unnamed;

import java.util.Comparator;

public final class NaturalOrder implements Comparator<Object> {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object left, Object right) {
        // Guava null-checks both arguments first; this stub does not.
        return ((Comparable<Object>) left).compareTo(right);
    }
}
