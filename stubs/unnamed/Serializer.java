// Stands in for kotlinx.serialization's KSerializer.
package unnamed;

public interface Serializer {
    void serialize(Encoder encoder, Object value);

    Object deserialize(Decoder decoder);

    SerialDescriptor getDescriptor();
}
