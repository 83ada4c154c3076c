// Stands in for a slot node of kotlinx.coroutines' shared flow, spilled by its collect continuation.
package unnamed;

public final class FlowNode {}
