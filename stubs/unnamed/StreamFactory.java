// Stands in for XZ for Java's FilterOptions: a cloneable filter setting that wraps a stream in its decoder.
package unnamed;

import java.io.InputStream;

public abstract class StreamFactory implements Cloneable {
    public abstract InputStream wrap(InputStream stream, ArrayPool pool);
}
