/*
 * Stream factory whose wrap method layers a DecoderInputStream over the given stream, passing
 * along the public preset and the caller's ArrayPool; clone turns a refused copy into an unchecked
 * exception.
 */
package unnamed;

import java.io.InputStream;

public final class DecoderStreamFactory extends StreamFactory {

    // Byte sizes lookup table.
    public static final int[] SIZES = {262144, 1048576, 2097152, 4194304, 4194304, 8388608, 8388608, 16777216, 33554432, 67108864};

    public int preset;

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException();
        }
    }

    @Override
    public final InputStream wrap(InputStream stream, ArrayPool pool) {
        return new DecoderInputStream(stream, this.preset, pool);
    }
}
