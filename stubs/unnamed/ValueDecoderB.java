// Stands in for the second group of Compose's saver restore lambdas, decoded as ValueDecoder does.
package unnamed;

public final class ValueDecoderB implements Allocator {
    private static final String TYPES = "LMSAOOElhdfshbcziLMbAOSlEdfcz";

    public final int kind;

    public ValueDecoderB(int kind) {
        this.kind = kind;
    }

    @Override
    public Object map(Object saved) {
        return ValueDecoder.decode(TYPES.charAt(kind), saved);
    }
}
