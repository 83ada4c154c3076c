// Stands in for kotlinx.serialization's PrimitiveKind.
package unnamed;

public enum PrimitiveKind {
    INT
}
