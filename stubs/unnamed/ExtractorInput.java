// Stands in for the media engine's extractor input: the bytes of one stream, read in order.
package unnamed;

import java.io.IOException;

public interface ExtractorInput {
    long getLength();

    int read(byte[] buffer, int offset, int length) throws IOException;

    int skip(int length) throws IOException;
}
