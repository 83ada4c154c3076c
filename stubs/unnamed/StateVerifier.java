// Stands in for a protobuf-lite enum verifier; the enum's values live in the blanked schema.
package unnamed;

public final class StateVerifier {
    public static final StateVerifier INSTANCE = new StateVerifier();
}
