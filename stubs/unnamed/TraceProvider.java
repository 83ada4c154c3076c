// Stands in for the Compose runtime's source of the current composition trace.
package unnamed;

public interface TraceProvider {
    Object provide();
}
