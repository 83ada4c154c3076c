// Stands in for a renamed library interface: a position read on demand.
package unnamed;

public interface LongSource {
    long getPosition();
}
