// Stands in for Tink's DeterministicAead primitive type, a wrapper registry key.
package unnamed;

public interface DeterministicAeadPrimitive {}
