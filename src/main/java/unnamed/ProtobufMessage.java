/*
 * A lite-style generated message with three int fields and a single shared default instance. The
 * static block builds and registers that instance with GeneratedMessage, so lookups by class work
 * before any other use. `dynamicMethod` dispatches on an operation number.
 */
package unnamed;

public final class ProtobufMessage extends GeneratedMessage {
    private static final ProtobufMessage DEFAULT_INSTANCE;
    private int count_;
    private int flags_;
    private int sizeHint_;

    static {
        ProtobufMessage protobufMessage = new ProtobufMessage();
        DEFAULT_INSTANCE = protobufMessage;
        GeneratedMessage.registerDefaultInstance(ProtobufMessage.class, protobufMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage message) {
        // Shifted by one: i=1 returns the byte 1, i=3 the message info built on the default
        // instance, i=4 a fresh message, i=5 a builder, i=6 the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StateVerifier.INSTANCE, "", TypeVerifier.INSTANCE});
            case 3:
                return new ProtobufMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
