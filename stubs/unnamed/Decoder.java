// Stands in for kotlinx.serialization's Decoder, which a serial format hands to serializers.
package unnamed;

public interface Decoder {
    int decodeInt();
}
