// Stands in for kotlinx.serialization's Encoder, which a serial format hands to serializers.
package unnamed;

public interface Encoder {
    void encodeInt(int value);
}
