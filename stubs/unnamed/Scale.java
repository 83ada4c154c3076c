// Stands in for Coil's Scale.
package unnamed;

public enum Scale {
    FILL,
    FIT
}
