// Stands in for Coil's request Parameters.
package unnamed;

public final class Parameters {}
