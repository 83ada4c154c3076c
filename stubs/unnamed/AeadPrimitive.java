// Stands in for Tink's Aead primitive type, a wrapper registry key.
package unnamed;

public interface AeadPrimitive {}
