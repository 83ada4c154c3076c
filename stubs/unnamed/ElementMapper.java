// Stands in for Guava's Function.
package unnamed;

public interface ElementMapper {
    Object apply(Object input);
}
