// Stands in for Tink's any other primitive primitive type, a wrapper registry key.
package unnamed;

public interface OtherPrimitive {}
