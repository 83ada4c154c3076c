// Stands in for a protobuf-lite enum with its verifier; the enum's values live in the blanked schema.
package unnamed;

public final class Handshake {
    public static final Object verifier = new Object();
}
