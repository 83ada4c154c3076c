// Stands in for protobuf-lite's GeneratedMessageLite.Builder, made from a message's default instance: it holds its own copy of a message and builds fresh copies.
package unnamed;

public class MessageBuilder {
    public final GeneratedMessage defaultInstance;
    private final GeneratedMessage instance;

    public MessageBuilder(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = newInstance();
    }

    private GeneratedMessage newInstance() {
        return (GeneratedMessage) defaultInstance.dynamicMethod(4, null);
    }

    final void copyFrom(GeneratedMessage message) {
        instance.copyFieldsFrom(message);
    }

    public final GeneratedMessage build() {
        GeneratedMessage message = newInstance();
        message.copyFieldsFrom(instance);
        return message;
    }
}
