/*
 * Closeable abstract holder exposing a length, formats, a timeline and a data source. Its close
 * hands getDataSource() to Closeables.closeQuietly.
 */
package unnamed;

import java.io.Closeable;

public abstract class ResourceHolder implements Closeable {
    public abstract long getLength();

    public abstract MediaType getFormats();

    public abstract MediaTimeline getTimeline();

    public abstract BufferedSource getDataSource();

    @Override
    public void close() {
        Closeables.closeQuietly(getDataSource());
    }
}
