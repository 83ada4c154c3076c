// Stands in for media3's DataSourceInputStream: the bytes of one loaded source.
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public class SourceStream extends FilterInputStream {
    public SourceStream(InputStream in) {
        super(in);
    }
}
