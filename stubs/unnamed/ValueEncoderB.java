// Stands in for the second group of Compose's saver save lambdas, encoded as ValueEncoder does.
package unnamed;

public final class ValueEncoderB implements BinaryFunction {
    private static final String TYPES = "zilLMAOSEdcfzi";

    public final int kind;

    public ValueEncoderB(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return ValueEncoder.encode(TYPES.charAt(kind), value);
    }
}
