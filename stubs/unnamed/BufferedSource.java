// Stands in for Okio's BufferedSource, the byte source behind a response body.
package unnamed;

import java.io.Closeable;

public interface BufferedSource extends Closeable {
}
