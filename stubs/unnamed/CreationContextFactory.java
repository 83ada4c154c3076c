// Stands in for datatransport's CreationContextFactory.
package unnamed;

public final class CreationContextFactory {}
