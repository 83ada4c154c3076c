/*
 * Holds a fixed set of shared codec descriptors, each built once during class initialization from
 * one encoder instance and one decoder instance. AndroidTvHelper entries also take the integer 16,
 * while PairDescriptor entries take only the encoder and the decoder. The lookupOrFalse helper
 * runs a decoder on a value and substitutes Boolean.FALSE when there is nothing to return.
 */
package unnamed;

public abstract class DescriptorConstants {
    static {
        // Static initializers run top to bottom, so this construction happens before
        // stringDescriptor or any other field below is assigned.
        new AndroidTvHelper(16, new ValueEncoder(13), new ValueDecoder(29));
    }

    /**
     * Field names do not fix the classes used: entries mix ValueEncoder with ValueEncoderB and
     * ValueDecoder with ValueDecoderB, so read the constructor call itself before relying on a
     * descriptor.
     */
    public static final AndroidTvHelper stringDescriptor = new AndroidTvHelper(16, new ValueEncoder(20), new ValueDecoderB(11));
    public static final AndroidTvHelper longDescriptor = new AndroidTvHelper(16, new ValueEncoderB(2), new ValueDecoderB(23));
    public static final AndroidTvHelper doubleDescriptor = new AndroidTvHelper(16, new ValueEncoderB(9), new ValueDecoderB(25));
    public static final AndroidTvHelper floatDescriptor = new AndroidTvHelper(16, new ValueEncoderB(11), new ValueDecoderB(26));
    public static final AndroidTvHelper shortDescriptor = new AndroidTvHelper(16, new ValueEncoder(18), new ValueDecoderB(8));
    public static final AndroidTvHelper byteDescriptor = new AndroidTvHelper(16, new ValueEncoder(29), new ValueDecoderB(19));
    public static final AndroidTvHelper charDescriptor = new AndroidTvHelper(16, new ValueEncoderB(10), new ValueDecoderB(27));
    public static final AndroidTvHelper booleanDescriptor = new AndroidTvHelper(16, new ValueEncoderB(12), new ValueDecoderB(28));
    public static final AndroidTvHelper intDescriptor = new AndroidTvHelper(16, new ValueEncoderB(13), new ValueDecoder(28));
    public static final AndroidTvHelper listDescriptor = new AndroidTvHelper(16, new ValueEncoder(14), new ValueDecoderB(0));
    public static final AndroidTvHelper mapDescriptor = new AndroidTvHelper(16, new ValueEncoder(15), new ValueDecoderB(1));
    public static final AndroidTvHelper setDescriptor = new AndroidTvHelper(16, new ValueEncoder(16), new ValueDecoderB(2));
    public static final AndroidTvHelper arrayDescriptor = new AndroidTvHelper(16, new ValueEncoder(17), new ValueDecoderB(3));
    public static final AndroidTvHelper objectDescriptor = new AndroidTvHelper(16, new ValueEncoder(19), new ValueDecoderB(4));

    static {
        // Runs after objectDescriptor and before enumDescriptor are built, following the textual
        // order of static initialization.
        new AndroidTvHelper(16, new ValueEncoder(21), new ValueDecoderB(5));
    }

    public static final AndroidTvHelper enumDescriptor = new AndroidTvHelper(16, new ValueEncoder(22), new ValueDecoderB(6));
    /**
     * Unlike the other pair entries, this one reuses the shared StringEncoderSource and
     * StringDecoderSource instances instead of creating new codec objects.
     */
    public static final PairDescriptor stringPairDescriptor = new PairDescriptor(StringEncoderSource.INSTANCE, StringDecoderSource.INSTANCE);
    public static final PairDescriptor longPairDescriptor = new PairDescriptor(new ValueEncoder(23), new ValueDecoderB(7));
    public static final PairDescriptor doublePairDescriptor = new PairDescriptor(new ValueEncoder(24), new ValueDecoderB(9));
    public static final PairDescriptor floatPairDescriptor = new PairDescriptor(new ValueEncoder(25), new ValueDecoderB(10));
    /**
     * Built as an AndroidTvHelper with 16 even though it sits among the PairDescriptor fields; the
     * same holds for byteDescriptorB, listDescriptorB, mapDescriptorB and arrayPairDescriptor.
     */
    public static final AndroidTvHelper shortDescriptorB = new AndroidTvHelper(16, new ValueEncoder(26), new ValueDecoderB(12));
    public static final AndroidTvHelper byteDescriptorB = new AndroidTvHelper(16, new ValueEncoder(27), new ValueDecoderB(13));
    public static final PairDescriptor charPairDescriptor = new PairDescriptor(new ValueEncoder(28), new ValueDecoderB(14));
    public static final PairDescriptor booleanPairDescriptor = new PairDescriptor(new ValueEncoderB(0), new ValueDecoderB(15));
    public static final PairDescriptor intPairDescriptor = new PairDescriptor(new ValueEncoderB(1), new ValueDecoderB(16));
    public static final AndroidTvHelper listDescriptorB = new AndroidTvHelper(16, new ValueEncoderB(3), new ValueDecoderB(17));
    public static final AndroidTvHelper mapDescriptorB = new AndroidTvHelper(16, new ValueEncoderB(4), new ValueDecoderB(18));
    public static final AndroidTvHelper arrayPairDescriptor = new AndroidTvHelper(16, new ValueEncoderB(5), new ValueDecoderB(20));
    public static final PairDescriptor objectPairDescriptor = new PairDescriptor(new ValueEncoderB(6), new ValueDecoderB(21));
    public static final PairDescriptor setDescriptorB = new PairDescriptor(new ValueEncoderB(7), new ValueDecoderB(22));
    public static final PairDescriptor enumPairDescriptor = new PairDescriptor(new ValueEncoderB(8), new ValueDecoderB(24));

    // Decodes obj; falls back to FALSE when obj or the decoded value is null.
    public static final Object lookupOrFalse(Object obj, Saver decoder, ValueCell valueCell) {
        if (obj != null) {
            // The decoder receives the cell first and the value second, and a null obj skips the
            // decoder call entirely.
            Object result = decoder.b(valueCell, obj);
            if (result != null) {
                return result;
            }
        }
        // Reached both for a null obj and for a decoder that yields null, so callers cannot tell
        // the two cases apart.
        return Boolean.FALSE;
    }
}
