// Stands in for Guava's Predicate.
package unnamed;

public interface Predicate {
    boolean apply(Object input);
}
