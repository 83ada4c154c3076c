// Stands in for Guava's ImmutableCollection.Builder.
package unnamed;

public abstract class ListBuilderBase {
    public abstract ListBuilderBase add(Object element);
}
