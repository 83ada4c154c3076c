// Stands in for Okio's Sink: receives bytes taken from a Buffer2.
package unnamed;

public interface ByteSink {
    void write(long byteCount, Buffer2 source);

    IoTimeout delegate();

    void flush();

    void close();
}
