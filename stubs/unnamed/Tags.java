// Stands in for Coil's request Tags.
package unnamed;

public final class Tags {}
