// Stands in for Kotlin's LazyThreadSafetyMode (renamed).
package unnamed;

public enum yi2 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
