// Stands in for Guava's ordering on the results of a function.
package unnamed;

import java.util.Comparator;

public final class MappedOrdering implements Comparator<Object> {
    public final ElementMapper function;
    public final Comparator<Object> ordering;

    public MappedOrdering(ElementMapper function, Comparator<Object> ordering) {
        this.function = function;
        this.ordering = ordering;
    }

    @Override
    public int compare(Object left, Object right) {
        return ordering.compare(function.apply(left), function.apply(right));
    }
}
