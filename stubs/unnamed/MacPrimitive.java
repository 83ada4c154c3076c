// Stands in for Tink's Mac primitive type, a wrapper registry key.
package unnamed;

public interface MacPrimitive {}
