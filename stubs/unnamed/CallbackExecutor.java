// Stands in for a renamed library class that the callers pass on without reading.
package unnamed;

public class CallbackExecutor {
}
