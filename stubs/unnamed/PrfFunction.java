// Stands in for Tink's pseudo-random function: output bytes computed from an input.
package unnamed;

public interface PrfFunction {
    byte[] l(int outputLength, byte[] input);
}
