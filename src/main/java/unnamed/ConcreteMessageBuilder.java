/*
 * A concrete MessageBuilder that passes a message's default instance to the base builder.
 */
package unnamed;

public final class ConcreteMessageBuilder extends MessageBuilder {

    public ConcreteMessageBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
