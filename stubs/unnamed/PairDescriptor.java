// Stands in for Compose's NonNullValueClassSaver: a Saver made of a save and a restore lambda.
package unnamed;

public final class PairDescriptor implements Saver {
    private final BinaryFunction encoder;
    private final Allocator decoder;

    public PairDescriptor(BinaryFunction encoder, Allocator decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    @Override
    public Object b(ValueCell scope, Object value) {
        return encoder.invoke(scope, value);
    }

    @Override
    public Object a(Object saved) {
        return decoder.map(saved);
    }
}
