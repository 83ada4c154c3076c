// Stands in for Compose's shared String saver save lambda.
package unnamed;

public final class StringEncoderSource implements BinaryFunction {
    public static final StringEncoderSource INSTANCE = new StringEncoderSource();

    @Override
    public Object invoke(Object scope, Object value) {
        return ValueEncoder.encode('s', value);
    }
}
