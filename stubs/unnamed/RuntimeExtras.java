// Stands in for WorkerParameters.RuntimeExtras.
package unnamed;

public final class RuntimeExtras {}
