// Stands in for Okio's Sink: receives bytes taken from a Buffer.
package unnamed;

public interface ByteSink {
    void write(long byteCount, Buffer source);

    IoTimeout delegate();

    void flush();

    void close();
}
