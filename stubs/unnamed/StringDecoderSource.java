// Stands in for Compose's shared String saver restore lambda.
package unnamed;

public final class StringDecoderSource implements Allocator {
    public static final StringDecoderSource INSTANCE = new StringDecoderSource();

    @Override
    public Object map(Object saved) {
        return ValueDecoder.decode('s', saved);
    }
}
