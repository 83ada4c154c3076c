/*
 * Message type holding a bit field and four int values. A static initializer creates a single
 * default instance and registers it with GeneratedMessage. dynamicMethod serves requests that are
 * numbered starting at 1.
 */
package unnamed;

public final class GeneratedMessageImpl extends GeneratedMessage {
    private static final GeneratedMessageImpl DEFAULT_INSTANCE;
    private int bitField;
    private int primaryValue;
    private int secondaryValue;
    private int tertiaryValue;
    private int quaternaryValue;

    static {
        GeneratedMessageImpl generatedMessageImpl = new GeneratedMessageImpl();
        DEFAULT_INSTANCE = generatedMessageImpl;
        GeneratedMessage.registerDefaultInstance(GeneratedMessageImpl.class, generatedMessageImpl);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        // Code 1 returns the byte 1. Code 3 returns message info built on the default instance, 4
        // returns a new instance, 5 returns a builder, and 6 returns the default instance. Code 2
        // and any unlisted code reach throw null, which raises a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", Handshake.verifier, ""});
            case 3:
                return new GeneratedMessageImpl();
            case 4:
                return new ConcreteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
