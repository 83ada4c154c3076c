// Stands in for XZ for Java's LZMA2InputStream and hands on to it: raw LZMA2 data decoded with the given dictionary size.
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.LZMA2Options;

public final class DecoderInputStream extends FilterInputStream {
    public DecoderInputStream(InputStream stream, int dictSize, ArrayPool pool) {
        super(null);
        try {
            LZMA2Options options = new LZMA2Options();
            options.setDictSize(dictSize);
            this.in = options.getInputStream(stream, pool);
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
