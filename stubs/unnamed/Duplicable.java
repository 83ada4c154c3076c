// Stands in for a cloneable interface of the wrapped-node classes.
package unnamed;

public interface Duplicable extends Cloneable {
    Object clone();
}
