// Stands in for the value a kind-29 helper holds.
package unnamed;

public final class TrackedValue {}
