// Stands in for Play services' Task.
package unnamed;

public final class Task {}
